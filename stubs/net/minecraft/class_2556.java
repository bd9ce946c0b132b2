// Stand-in for Minecraft's MessageType and its Parameters.
package net.minecraft;

public interface class_2556 {
	record class_7602() {
	}
}
