#!/usr/bin/env bash
# Starts the mod in the stand-in host; build first. Java options may follow.
cd "$(dirname "$0")"
exec java -cp "veinminer/target/veinminer-1.0.0.jar:$(cat veinminer/target/classpath.txt)" "$@" net.fabricmc.loader.launch.Launcher
