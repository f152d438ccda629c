/*
 * Keeps the server's config object in a static field, loading it from veinminer.json in the Fabric
 * config directory and writing it back as pretty-printed JSON with Gson. register sets up the
 * object and hands it to VeinMinerConfig.setInstance, getConfig runs register lazily on first use,
 * save writes the current object, and reload replaces it from disk.
 */
package com.jallavio.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jallavio.VeinMinerConfig;
import com.jallavio.VeinMinerMod;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class VeinMinerConfigHolder {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static VeinMinerConfig config;

    private static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve("veinminer.json");
    }

    public static void register() {
        Path path = getConfigPath();
        // Any outcome here, whether a missing, unreadable or empty file, leaves config non-null,
        // with defaults wherever nothing was read.
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                config = GSON.fromJson(reader, VeinMinerConfig.class);
                VeinMinerMod.LOGGER.info("Vein Miner configuration loaded from disk.");
            } catch (Exception e) {
                VeinMinerMod.LOGGER.error("Failed to load Vein Miner configuration, using defaults.", e);
                config = new VeinMinerConfig();
            }
            // An empty file deserializes to null
            if (config == null) {
                config = new VeinMinerConfig();
            }
        } else {
            config = new VeinMinerConfig();
        }
        VeinMinerConfig.setInstance(config);
        // Saving right after loading writes every field back, so a file lacking a key such as
        // cooldownMs gains it with its default of 500.
        save();
    }

    public static VeinMinerConfig getConfig() {
        if (config == null) {
            register();
        }
        return config;
    }

    public static void save() {
        Path path = getConfigPath();
        try (Writer writer = Files.newBufferedWriter(path)) {
            GSON.toJson(config, writer);
            VeinMinerMod.LOGGER.info("Vein Miner configuration saved.");
        } catch (IOException e) {
            VeinMinerMod.LOGGER.error("Failed to save Vein Miner configuration.", e);
        }
    }

    public static void reload() {
        Path path = getConfigPath();
        // On a missing file or a read error the previous object stays in place, both here and in
        // VeinMinerConfig.
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                config = GSON.fromJson(reader, VeinMinerConfig.class);
                VeinMinerConfig.setInstance(config);
                VeinMinerMod.LOGGER.info("Vein Miner configuration reloaded from disk.");
            } catch (Exception e) {
                VeinMinerMod.LOGGER.error("Failed to reload Vein Miner configuration.", e);
            }
        }
    }
}
