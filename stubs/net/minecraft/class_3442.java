// Stand-in for Minecraft's ServerStatHandler: counts by stat type and stat.
package net.minecraft;

import java.util.*;

public class class_3442 extends HashMap<List<Object>, Integer> {
	public int method_15024(Object type, Object stat) {
		return getOrDefault(List.of(type, stat), 0);
	}

	public void increase(Object type, Object stat) {
		merge(List.of(type, stat), 1, Integer::sum);
	}
}
