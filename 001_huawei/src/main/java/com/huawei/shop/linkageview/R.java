package com.huawei.shop.linkageview;

/**
 * 自动生成的资源索引文件
 * @Class Name [ R ]
 */
public final class R {
	public static final class color {
		public static final int normal_txt_color = 2131624035;

		public static final int province_line_border = 2131624048;

		public static final int selector_txt_color = 2131624055;

}

	public static final class dimen {
		public static final int dialog_text_size = 2131230742;
	}

	public static final class drawable {

		public static final int wheel_val = 2130837712;

		public static final int wheel_bg = 2130837711;
	}

	public static final class string {
		public static final int app_name = 2131362497;
	}
}
