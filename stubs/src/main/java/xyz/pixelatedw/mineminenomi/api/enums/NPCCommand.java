// Stand-in for Mine Mine no Mi's NPCCommand: what an NPC is told to do.
package xyz.pixelatedw.mineminenomi.api.enums;

public enum NPCCommand { IDLE, FOLLOW, ATTACK }
