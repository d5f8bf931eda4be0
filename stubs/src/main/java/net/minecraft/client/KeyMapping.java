// Stand-in for Minecraft's KeyMapping: a named key that the host presses and releases.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
	private final String name;
	private boolean down;

	public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
		this.name = name;
	}

	public String m_90860_() {
		return this.name;
	}

	public boolean m_90857_() {
		return this.down;
	}

	public void m_7249_(boolean down) {
		this.down = down;
	}
}
