/*
 * Holds vein mining settings as public fields that Gson reads and writes, plus one static instance
 * shared through getInstance and setInstance. Fields missing from the JSON keep these initial
 * values, since Gson builds the object with the no-arg constructor.
 */
package com.jallavio;

public class VeinMinerConfig {

    public boolean enabled = true;
    public int maxBlocks = 64;
    public double hungerCost = 0.5;
    public boolean toolDurabilityCost = true;
    public boolean requireSneak = true;
    public boolean requireTool = true;
    public int reachDistance = 6;
    public boolean diagonalMining = false;

    public boolean mineOres = true;
    public boolean mineLogs = true;
    public boolean minePlants = true;
    public boolean mineStone = false;
    public String mineCustomBlocks = "";

    public double xpMultiplier = 0.5;

    public boolean serverSide = false;

    public int cooldownMs = 500;

    private static VeinMinerConfig instance;

    public static VeinMinerConfig getInstance() {
        return instance;
    }

    public static void setInstance(VeinMinerConfig config) {
        instance = config;
    }
}
