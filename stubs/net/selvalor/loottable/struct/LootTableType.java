// Stand-in for the LootTable plug-in.
package net.selvalor.loottable.struct;

public enum LootTableType { ENVOY }
