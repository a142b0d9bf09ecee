/*
 * Common-side entry point: on initialization it only writes one load message, through a logger
 * named after MOD_ID that other code can share.
 */
package com.meltabex;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemFilterMod implements ModInitializer {
    public static final String MOD_ID = "itemfilter";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[DontPickUpTrash] v1.3.5 by ExampleDev — loaded!");
    }
}
