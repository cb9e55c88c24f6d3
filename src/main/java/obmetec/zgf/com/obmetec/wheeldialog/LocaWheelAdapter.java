package obmetec.zgf.com.obmetec.wheeldialog;

/**
 * Wheel adapter over an array; each item is shown through toString().
 */
public class LocaWheelAdapter<T> implements WheelAdapter{
			// 最小长度的文本项
			public static final int DEFAULT_LENGTH = -1;

			// 数据项
			private T[] items;
			// 项目最大长度的项目集
			private int length;
			private String format;

			/**
			 * Constructor
			 * @param items
			 *             the data items
			 */
			public LocaWheelAdapter(T[] items) {
				// length stays 0 here, not DEFAULT_LENGTH.
				this.items = items;
				// length 保持默认值 0
			}

			/**
			 * Constructor
			 * @param items
			 *             the data items
			 * @param length
			 *             the max length of items
			 */
			public LocaWheelAdapter(T[] items, int length) {
				this.items = items;
				this.length = length;
			}

			@Override
			public String getItem(int index) {
				// An index outside the range returns null instead of throwing. For a 3-item array,
				// index 3 returns null.
				if (index >= 0 && index < items.length) {
					// A null element throws a NullPointerException here.
					return items[index].toString();
				}
				return null;
			}

			@Override
			public int getItemsCount() {
				return items.length;
			}

			@Override
			public int getMaximumLength() {
				// The value is returned exactly as given; a negative value is not checked.
				return length;
			}
		};
