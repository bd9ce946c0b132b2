// Stand-in for Minecraft's ServerPlayerEntity: display name, IP address and statistics.
package net.minecraft;

public record class_3222(class_2561 method_5476, String method_14209, class_3442 method_14248) {
}
