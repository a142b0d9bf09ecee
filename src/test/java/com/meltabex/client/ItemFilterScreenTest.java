/*
 * Drives ItemFilterScreen through Host's client by clicking the slots of the left item grid and
 * the right trash grid, typing in the search field, and using the wheel and the scrollbar. It then
 * checks the results through FilterConfig's blacklist, the saved file and the texts that a render
 * draws. Before each test no file exists and a new screen is opened, so the blacklist starts empty
 * and both grids start at the top.
 */
package com.meltabex.client;

import static com.meltabex.client.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.meltabex.config.FilterConfig;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ItemFilterScreenTest {
    private static final Gson GSON = new Gson();
    private class_437 screen;

    @BeforeEach
    void freshScreen() throws Exception {
        blacklistFile(null);
        screen = open(new ItemFilterScreen(null));
    }

    @Test
    void clickOnItemBlocksItAndSecondClickAllows() throws Exception {
        // Slot 0 of the left grid is test:item_000 because the grid sorts by name ("Item 000"
        // comes first), even though that item was registered last but one; the file is compared
        // with its whitespace stripped.
        clickSlot(screen, LEFT_X, 0);
        assertEquals(List.of(id(0)), List.copyOf(FilterConfig.getBlacklist()));
        assertEquals("[\"" + id(0) + "\"]", file());
        clickSlot(screen, LEFT_X, 0);
        assertTrue(FilterConfig.getBlacklist().isEmpty());
        assertEquals("[]", file());
    }

    @Test
    void clickOnTrashSlotUnblocksThatItem() throws Exception {
        // Blocking item 3 and then item 1 puts item 3 in trash slot 0, so the trash lists ids in
        // the order they were added, not by name; clicking that slot leaves only item 1.
        clickSlot(screen, LEFT_X, 3);
        clickSlot(screen, LEFT_X, 1);
        clickSlot(screen, RIGHT_X, 0);
        assertEquals(List.of(id(1)), List.copyOf(FilterConfig.getBlacklist()));
        assertEquals("[\"" + id(1) + "\"]", file());
    }

    @Test
    void searchMatchesNameOrIdIgnoringCaseAndClearingRestores() {
        // (40, 56) is a point in the search field, clicked to give it the keyboard before typing.
        click(screen, 40, 56);
        type("ZiRcOn");
        // The mixed-case query matches only the display name "Zircon Gem" (its id test:ruby does
        // not match), so one item is listed and slot 0 holds it.
        assertTrue(render(screen).contains("Items (1)"));
        clickSlot(screen, LEFT_X, 0);
        assertTrue(FilterConfig.isBlacklisted("test:ruby"));

        erase(6);
        // Six backspaces emptied the field. "ITEM_01" then matches only the ids test:item_010 to
        // test:item_019, because the names have a space where the ids have an underscore: ten
        // items, so slot 2 is item 12.
        type("ITEM_01");
        assertTrue(render(screen).contains("Items (10)"));
        clickSlot(screen, LEFT_X, 2);
        assertTrue(FilterConfig.isBlacklisted(id(12)));

        erase(7);
        // Seven backspaces, one for each character of "ITEM_01", empty the field, and all 121
        // items return.
        assertTrue(render(screen).contains("Items (" + ITEMS + ")"));
    }

    @Test
    void searchAfterScrollingStartsAtTop() {
        // The grid is three rows down before the search. Slot 0 then holding item 0, not item 27,
        // shows that a new search returns to the top.
        scroll(screen, LEFT_X, -3);
        click(screen, 40, 56);
        type("item");
        clickSlot(screen, LEFT_X, 0);
        assertTrue(FilterConfig.isBlacklisted(id(0)));
    }

    @Test
    void wheelScrollsOneRowPerStepUpToLastFullPage() {
        // A wheel step of -1 moves the grid down one row of nine, so slot 0 shows item 9.
        scroll(screen, LEFT_X, -1);
        clickSlot(screen, LEFT_X, 0);
        assertTrue(FilterConfig.isBlacklisted(id(9)));

        // 121 items fill 14 rows (13 full rows and one of 4). With six rows visible the offset
        // stops at 8, which puts item 72 in slot 0; the large upward scroll after it stops at 0.
        scroll(screen, LEFT_X, -100);
        clickSlot(screen, LEFT_X, 0);
        assertTrue(FilterConfig.isBlacklisted(id(8 * 9)), "14 rows stop at offset 8");
        scroll(screen, LEFT_X, 100);
        clickSlot(screen, LEFT_X, 0);
        assertTrue(FilterConfig.isBlacklisted(id(0)));
    }

    @Test
    void wheelOverTrashMovesOnlyTrash() throws Exception {
        // With items 0 to 63 blocked, the trash holds 64 ids in 8 rows. One step down puts item 9
        // in trash slot 0, and clicking it unblocks it; left slot 0 still holds item 0, so that
        // click unblocks item 0.
        blacklistFile(GSON.toJson(IntStream.range(0, 64).mapToObj(Host::id).toList()));
        scroll(screen, RIGHT_X, -1);
        clickSlot(screen, RIGHT_X, 0);
        assertFalse(FilterConfig.isBlacklisted(id(9)));
        clickSlot(screen, LEFT_X, 0);
        assertFalse(FilterConfig.isBlacklisted(id(0)), "the left grid did not move");
    }

    @Test
    void scrollbarPressJumpsDragFollowsAndReleaseEnds() {
        // 14 rows: halfway down the 108px bar is row 7.
        click(screen, LEFT_BAR_X, BODY_Y + 54);
        clickSlot(screen, LEFT_X, 0);
        assertTrue(FilterConfig.isBlacklisted(id(7 * 9)));

        // method_25403 is the drag event, given the pointer position and its change; the drag sent
        // after the release has no press to belong to.
        screen.method_25402(LEFT_BAR_X, BODY_Y + 54, 0);
        screen.method_25403(LEFT_BAR_X, BODY_Y + 10, 0, 0, -44);
        screen.method_25406(LEFT_BAR_X, BODY_Y + 10, 0);
        screen.method_25403(LEFT_BAR_X, BODY_Y + 100, 0, 0, 90);
        clickSlot(screen, LEFT_X, 0);
        assertTrue(FilterConfig.isBlacklisted(id(9)), "the drag moved to row 1, and the later drag did nothing");
    }

    @Test
    void unknownSavedIdCountsButTakesNoSlot() throws Exception {
        // The three saved ids are item 5, an id that no item has, and item 6. All three count in
        // the title, but only known items take slots, so trash slot 1 is item 6 and the click
        // drops only that id.
        blacklistFile("[\"" + id(5) + "\",\"test:gone\",\"" + id(6) + "\"]");
        assertTrue(render(screen).contains("Trash (3)"));
        clickSlot(screen, RIGHT_X, 1);
        assertEquals(List.of(id(5), "test:gone"), List.copyOf(FilterConfig.getBlacklist()));
    }

    @Test
    void drawsEmptyAndFullTrashAndBlockedColour() throws Exception {
        assertTrue(render(screen).contains("Empty"));
        // Blocks all 120 test:item ids, which leaves only test:ruby allowed.
        blacklistFile(GSON.toJson(IntStream.range(0, ITEMS - 1).mapToObj(Host::id).toList()));
        BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
        assertTrue(render(screen, image).contains("Trash (" + (ITEMS - 1) + ")"));
        // (30, 60) lies in the window, left of the grid, which starts at x 34.
        assertEquals(0xC6C6C6, image.getRGB(30, 60) & 0xFFFFFF, "the window is not dimmed by a second background");
        // Blocked red at 0xAA over the grey slot 0x8B8B8B.
        int rgb = image.getRGB(LEFT_X + 4, BODY_Y + 4) & 0xFFFFFF;
        assertEquals(0x8B, rgb >> 16);
        // Green is the slot's 0x8B scaled by the share that alpha 0xAA leaves uncovered: 139 × 85
        // / 255 ≈ 46 = 0x2E, with a tolerance of 2 for rounding.
        assertEquals(0x2E, rgb >> 8 & 0xFF, 2);
    }

    private void type(String text) {
        for (char c : text.toCharArray()) screen.charTyped(c);
    }

    private void erase(int count) {
        for (int i = 0; i < count; i++) screen.keyPressed(GLFW.GLFW_KEY_BACKSPACE);
    }
}
