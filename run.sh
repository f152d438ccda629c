#!/usr/bin/env bash
# Starts the mod in the stand-in host; build first. Java options may follow.
cd "$(dirname "$0")"
exec java -cp "002_jallavio/target/veinminer-1.0.0.jar:$(cat 002_jallavio/target/classpath.txt)" "$@" net.fabricmc.loader.launch.Launcher
