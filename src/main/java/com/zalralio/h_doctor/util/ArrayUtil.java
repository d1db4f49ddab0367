package com.zalralio.h_doctor.util;

import java.util.List;

/**
 * 列表工具类
 */
public class ArrayUtil {

	/**
	 * Also blocks creation through reflection, since this class only holds static helpers.
	 */
	private ArrayUtil() {
		throw new AssertionError();
	}

	/**
	 * Scans the whole list even after a match. Every element must be non-null because equals is
	 * called on it.
	 */
	public static boolean contains(List curList, String src) {
		boolean isContains = false;
		for (int i = 0; i < curList.size(); i++) {
			Object str = curList.get(i);
			if (str.equals(src)) {
				isContains = true;
			}
		}
		return isContains;

	}

	/**
	 * 获得元素target在数组source的前一个元素,如果没有则返回defaultValue,如果列表向上循环则返回最后一个元素
	 * 
	 * @param source
	 *            数组
	 * @param target
	 *            需要查找的元素
	 * @param defaultValue
	 *            默认返回值
	 * @param cycle
	 *            列表向上循环
	 * @return
	 */
	public static <V> V getLast(V[] source, V target, V defaultValue, boolean cycle) {

		// A null or empty array, or a target that is not found, gives defaultValue rather than an
		// exception.
		if (isEmpty(source)) {
			return defaultValue;
		}

		// With duplicates, the first occurrence of target decides the position.
		int position = -1;
		for (int i = 0; i < source.length; i++) {
			V value = source[i];
			if (ObjectArrayUtil.isEquals(target, value)) {
				position = i;
				break;
			}
		}

		if (position == -1) {
			return defaultValue;
		}

		// For {a, b, c} with target a, cycle returns c and no cycle returns defaultValue.
		if (position == 0) {
			return (cycle) ? source[source.length - 1] : defaultValue;
		}

		return source[position - 1];
	}

	public static <V> V getNext(V[] source, V target, V defaultValue, boolean cycle) {

		if (isEmpty(source)) {
			return defaultValue;
		}

		int position = -1;
		for (int i = 0; i < source.length; i++) {
			V value = source[i];
			if (ObjectArrayUtil.isEquals(target, value)) {
				position = i;
				break;
			}
		}
		
		if (position == -1) {
			return defaultValue;
		}

		// For {a, b, c} with target c, cycle returns a and no cycle returns defaultValue.
		if (position == source.length - 1) {
			return (cycle) ? source[0] : defaultValue;
		}

		return source[position + 1];
	}

	public static <V> boolean isEmpty(V[] source) {
		return (source == null) || source.length == 0;
	}

	/**
	 * {@link #getLast(Object[], Object, Object, boolean)}
	 * 
	 * @param source
	 * @param target
	 * @param cycle
	 * @return
	 */
	public static <V> V getLast(V[] source, V target, boolean cycle) {
		// Passing null as the default means a miss returns null.
		return getLast(source, target, null, cycle);
	}

	/**
	 * {@link #getLast(Object[], Object, Object, boolean)}
	 * 
	 * @param source
	 * @param target
	 * @param defaultValue
	 * @param cycle
	 * @return
	 */
	public static long getLast(long[] source, long target, long defaultValue, boolean cycle) {
		// Unlike the generic version, an empty primitive array throws instead of returning
		// defaultValue. A null array fails on .length.
		if (source.length == 0) {
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		}
		return getLast(ObjectArrayUtil.transformLongArray(source), target, defaultValue, cycle);
	}
	
	/**
	 * {@link #getNext(Object[], Object, Object, boolean)}
	 * 
	 * @param source
	 * @param target
	 * @param cycle
	 * @return
	 */
	public static <V> V getNext(V[] source, V target, boolean cycle) {
		return getNext(source, target, null, cycle);
	}

	/**
	 * {@link #getNext(Object[], Object, Object, boolean)}
	 * 
	 * @param source
	 * @param target
	 * @param defaultValue
	 * @param cycle
	 * @return
	 */
	public static long getNext(long[] source, long target, long defaultValue, boolean cycle) {
		if (source.length == 0) {
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		}
		return getNext(ObjectArrayUtil.transformLongArray(source), target, defaultValue, cycle);
	}
	
	/**
	 * {@link #getLast(Object[], Object, Object, boolean)}
	 * 
	 * @param source
	 * @param target
	 * @param defaultValue
	 * @param cycle
	 * @return
	 */
	public static int getLast(int[] source, int target, int defaultValue, boolean cycle) {
		if (source.length == 0) {
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		}
		return getLast(ObjectArrayUtil.transformIntArray(source), target, defaultValue, cycle);
	}
	
	/**
	 * {@link #getNext(Object[], Object, Object, boolean)}
	 * 
	 * @param source
	 * @param target
	 * @param defaultValue
	 * @param cycle
	 * @return
	 */
	public static int getNext(int[] source, int target, int defaultValue, boolean cycle) {
		if (source.length == 0) {
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		}
		return getNext(ObjectArrayUtil.transformIntArray(source), target, defaultValue, cycle);
	}
	
}
