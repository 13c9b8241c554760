// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext { IN_GAME }
