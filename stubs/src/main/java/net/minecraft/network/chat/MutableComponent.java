// Stand-in for Minecraft's MutableComponent: literal text that more text can be appended to.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private final StringBuilder text;

	MutableComponent(String text) {
		this.text = new StringBuilder(text);
	}

	public MutableComponent m_7220_(Component sibling) {
		this.text.append(sibling.getString());
		return this;
	}

	@Override
	public String getString() {
		return this.text.toString();
	}
}
