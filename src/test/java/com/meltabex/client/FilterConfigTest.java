/*
 * Checks the blacklist store through its file: toggled ids survive a reload in the order they were
 * added, and a missing, empty or unparsable file loads as an empty list that the next toggle
 * replaces with a one-entry JSON array.
 */
package com.meltabex.client;

import static com.meltabex.client.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.meltabex.config.FilterConfig;

import java.util.List;

import org.junit.jupiter.api.Test;

class FilterConfigTest {

    @Test
    void blacklistIsReadBackInTheOrderItWasMade() throws Exception {
        blacklistFile(null);
        FilterConfig.toggleItem(id(7));
        FilterConfig.toggleItem(id(2));
        FilterConfig.toggleItem(id(4));
        // Reloading from the file shows that the order is kept on disk, not only in memory.
        FilterConfig.load();
        assertEquals(List.of(id(7), id(2), id(4)), List.copyOf(FilterConfig.getBlacklist()));
    }

    @Test
    void missingEmptyOrBrokenFileGivesEmptyListAndNextToggleRewritesIt() throws Exception {
        for (String json : new String[] {null, "", "{not json"}) {
            blacklistFile(json);
            assertTrue(FilterConfig.getBlacklist().isEmpty(), String.valueOf(json));
        }
        FilterConfig.toggleItem(id(1));
        assertEquals("[\"" + id(1) + "\"]", file());
    }
}
