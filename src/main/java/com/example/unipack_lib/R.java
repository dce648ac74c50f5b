package com.example.unipack_lib;

public final class R {
	private R() {}

	public static final class array {
		public static final int uni_gm_img_pick_dlg_items = 0x7f0b0002;

		private array() {}
	}

	public static final class color {
		public static final int uni_gm_text_color = 0x7f0900e8;
		public static final int uni_gm_text_focus_color = 0x7f0900e9;

		private color() {}
	}

	public static final class dimen {
		public static final int uni_gm_avloading_wh = 0x7f0a025c;
		public static final int uni_gm_f_confirm_dialog_height = 0x7f0a025d;
		public static final int uni_gm_f_confirm_dialog_width = 0x7f0a025e;
		public static final int uni_gm_f_expand_item_line_height = 0x7f0a025f;
		public static final int uni_gm_f_expand_item_line_width = 0x7f0a0260;
		public static final int uni_gm_f_expand_item_margin = 0x7f0a0261;
		public static final int uni_gm_top_bar_margin = 0x7f0a0262;

		private dimen() {}
	}

	public static final class drawable {
		public static final int uni_gm_c = 0x7f020215;
		public static final int uni_gm_c_p = 0x7f020216;
		public static final int uni_gm_c_s = 0x7f02020f;
		public static final int uni_gm_f_alert_dialog_bg = 0x7f020217;
		public static final int uni_gm_f_baoxiang = 0x7f020218;
		public static final int uni_gm_f_close = 0x7f020219;
		public static final int uni_gm_f_expand_bg = 0x7f02021a;
		public static final int uni_gm_f_icon = 0x7f02021b;
		public static final int uni_gm_f_icon_press = 0x7f02021c;
		public static final int uni_gm_f_jingling = 0x7f02021d;
		public static final int uni_gm_f_libao = 0x7f02021e;
		public static final int uni_gm_f_luntan = 0x7f02021f;
		public static final int uni_gm_f_red = 0x7f020220;
		public static final int uni_gm_f_xiaoxi = 0x7f020221;
		public static final int uni_gm_f_zhuanshu = 0x7f020222;
		public static final int uni_gm_l_b = 0x7f020223;
		public static final int uni_gm_l_b_p = 0x7f020224;
		public static final int uni_gm_l_b_s = 0x7f020210;
		public static final int uni_gm_l_q = 0x7f020225;
		public static final int uni_gm_l_q_p = 0x7f020226;
		public static final int uni_gm_l_q_s = 0x7f020211;
		public static final int uni_gm_p_b = 0x7f020227;
		public static final int uni_gm_p_b_p = 0x7f020228;
		public static final int uni_gm_p_b_s = 0x7f020212;
		public static final int uni_gm_p_q = 0x7f020229;
		public static final int uni_gm_p_q_p = 0x7f02022a;
		public static final int uni_gm_p_q_s = 0x7f020213;
		public static final int uni_gm_r = 0x7f02022b;
		public static final int uni_gm_r_p = 0x7f02022c;
		public static final int uni_gm_r_s = 0x7f020214;

		private drawable() {}
	}

	public static final class id {
		public static final int bottom_layout = 0x7f0c0023;
		public static final int cancel_tv = 0x7f0c01fa;
		public static final int confirm1_tv = 0x7f0c01fb;
		public static final int confirm2_tv = 0x7f0c01fc;
		public static final int content_view = 0x7f0c01fd;
		public static final int full_video = 0x7f0c01fe;
		public static final int icon_iv = 0x7f0c01ff;
		public static final int icon_red_iv = 0x7f0c0200;
		public static final int loading = 0x7f0c0201;
		public static final int r_back = 0x7f0c0202;
		public static final int r_close = 0x7f0c0203;
		public static final int r_forward = 0x7f0c0204;
		public static final int r_refresh = 0x7f0c0205;
		public static final int right_navigation_bar = 0x7f0c0206;
		public static final int sure_tv = 0x7f0c0207;
		public static final int t_back = 0x7f0c0208;
		public static final int t_close = 0x7f0c0209;
		public static final int t_forward = 0x7f0c020a;
		public static final int t_refresh = 0x7f0c020b;
		public static final int top_navigation_bar = 0x7f0c020c;
		public static final int web = 0x7f0c020d;

		private id() {}
	}

	public static final class layout {
		public static final int uni_gm_confirm_dialog = 0x7f04009a;
		public static final int uni_gm_float_view = 0x7f04009b;
		public static final int uni_gm_loading_dialog = 0x7f04009c;
		public static final int uni_gm_web_act = 0x7f04009d;

		private layout() {}
	}

	public static final class string {
		public static final int app_name = 0x7f060000;
		public static final int camera_permission_cancel = 0x7f060160;
		public static final int camera_permission_sure = 0x7f060161;
		public static final int need_camera_permission = 0x7f060162;
		public static final int permission_tip = 0x7f0601b6;
		public static final int uni_gm_f_close = 0x7f0601b7;
		public static final int uni_gm_f_close_cancel = 0x7f0601b8;
		public static final int uni_gm_f_close_confirm1 = 0x7f0601b9;
		public static final int uni_gm_f_close_confirm2 = 0x7f0601ba;
		public static final int uni_gm_f_close_sure = 0x7f0601bb;

		private string() {}
	}

	public static final class style {
		public static final int uni_gm_dialog = 0x7f0701c1;

		private style() {}
	}

	public static final class xml {
		public static final int gm_provider_paths = 0x7f050002;

		private xml() {}
	}
}
