/*
 * Exposes integer IDs of drawable resources as public static fields, each filled by passing a
 * literal name and the type string "drawable" to ResourceHelper.getResourceId. Every lookup runs
 * inside the class's static initializer, in field order, the first time any field of the class is
 * read, so one read fills the whole table. Nothing in the class recomputes a value later, so
 * ResourceHelper has to be able to resolve names before that first read. Whatever it returns then
 * is what every caller sees.
 */
package com.netease.eplay.util;

/**
 * 运行时按名称查找的 drawable 资源 ID
 */
public final class DrawableResources {
	/**
	 * Each field is static but not final, so it is not a compile-time constant. It cannot serve as
	 * a case label in a switch or as an annotation value, and callers read its current value at
	 * run time. Being non-final also means any code can assign a new value, though nothing in this
	 * class does.
	 */
	public static int eplay_add_image = ResourceHelper.getResourceId("eplay_add_image", "drawable");

	/**
	 * Only the string literal takes part in the lookup; the field name does not. A typo in the
	 * literal still compiles and surfaces only as whatever getResourceId yields for that name.
	 * Keeping the literal and the field name identical, as every field here does, makes such
	 * mismatches visible.
	 */
	public static int eplay_add_image_pressed = ResourceHelper.getResourceId(
			"eplay_add_image_pressed", "drawable");

	/**
	 * This literal and its suffixed neighbour below share a prefix but nothing else. Each field
	 * gets its own lookup with its own full name, even where one name is a prefix of another.
	 */
	public static int eplay_add_post = ResourceHelper.getResourceId("eplay_add_post", "drawable");

	public static int eplay_add_post_pressed = ResourceHelper.getResourceId(
			"eplay_add_post_pressed", "drawable");

	/**
	 * Initializers run in the order written, but none reads another field of this class. A field
	 * can therefore be moved, or a new one inserted anywhere, without changing any value; only the
	 * order in which getResourceId is called changes.
	 */
	public static int eplay_arrow = ResourceHelper.getResourceId("eplay_arrow", "drawable");

	public static int eplay_bg = ResourceHelper.getResourceId("eplay_bg", "drawable");

	public static int eplay_bg_all_round = ResourceHelper.getResourceId("eplay_bg_all_round",
			"drawable");

	public static int eplay_bg_bottom_left_round = ResourceHelper.getResourceId(
			"eplay_bg_bottom_left_round", "drawable");

	public static int eplay_bg_bottom_right_round = ResourceHelper.getResourceId(
			"eplay_bg_bottom_right_round", "drawable");

	public static int eplay_bg_pop_image_bucket_select = ResourceHelper.getResourceId(
			"eplay_bg_pop_image_bucket_select", "drawable");

	public static int eplay_bg_round_red = ResourceHelper.getResourceId("eplay_bg_round_red",
			"drawable");

	public static int eplay_bg_search_bar = ResourceHelper.getResourceId("eplay_bg_search_bar",
			"drawable");

	/**
	 * If getResourceId throws an unchecked exception for any name, class initialization fails as a
	 * whole. The first access raises ExceptionInInitializerError, and every later access to any
	 * field here raises NoClassDefFoundError, including fields whose own names resolve. One bad
	 * entry therefore affects the entire table, not only its own field.
	 */
	public static int eplay_bg_title = ResourceHelper.getResourceId("eplay_bg_title", "drawable");

	public static int eplay_btn_add_image = ResourceHelper.getResourceId("eplay_btn_add_image",
			"drawable");

	public static int eplay_btn_add_post = ResourceHelper.getResourceId("eplay_btn_add_post",
			"drawable");

	public static int eplay_btn_bg_blue = ResourceHelper.getResourceId("eplay_btn_bg_blue",
			"drawable");

	public static int eplay_btn_bg_gray = ResourceHelper.getResourceId("eplay_btn_bg_gray",
			"drawable");

	public static int eplay_btn_bg_green = ResourceHelper.getResourceId("eplay_btn_bg_green",
			"drawable");

	public static int eplay_btn_bg_red = ResourceHelper.getResourceId("eplay_btn_bg_red",
			"drawable");

	public static int eplay_btn_bg_title1 = ResourceHelper.getResourceId("eplay_btn_bg_title1",
			"drawable");

	/**
	 * The prefix eplay appears twice in this literal. It has to be copied exactly as the resource
	 * is named, since the whole string is what gets looked up, not a pattern.
	 */
	public static int eplay_btn_eplay_close = ResourceHelper.getResourceId("eplay_btn_eplay_close",
			"drawable");

	public static int eplay_btn_eplay_return = ResourceHelper.getResourceId(
			"eplay_btn_eplay_return", "drawable");

	public static int eplay_btn_image_selector = ResourceHelper.getResourceId(
			"eplay_btn_image_selector", "drawable");

	public static int eplay_btn_send = ResourceHelper.getResourceId("eplay_btn_send", "drawable");

	public static int eplay_button_bg = ResourceHelper.getResourceId("eplay_button_bg", "drawable");

	public static int eplay_checked = ResourceHelper.getResourceId("eplay_checked", "drawable");

	public static int eplay_close = ResourceHelper.getResourceId("eplay_close", "drawable");

	public static int eplay_close_pressed = ResourceHelper.getResourceId("eplay_close_pressed",
			"drawable");

	public static int eplay_dialog_return = ResourceHelper.getResourceId("eplay_dialog_return",
			"drawable");

	public static int eplay_direct = ResourceHelper.getResourceId("eplay_direct", "drawable");

	public static int eplay_friend_accept_bg = ResourceHelper.getResourceId(
			"eplay_friend_accept_bg", "drawable");

	public static int eplay_friend_ignore_bg = ResourceHelper.getResourceId(
			"eplay_friend_ignore_bg", "drawable");

	public static int eplay_friend_reject_bg = ResourceHelper.getResourceId(
			"eplay_friend_reject_bg", "drawable");

	public static int eplay_friend_request_total_bg = ResourceHelper.getResourceId(
			"eplay_friend_request_total_bg", "drawable");

	public static int eplay_friend_search = ResourceHelper.getResourceId("eplay_friend_search",
			"drawable");

	public static int eplay_friend_search_bg = ResourceHelper.getResourceId(
			"eplay_friend_search_bg", "drawable");

	public static int eplay_friend_search_by_game = ResourceHelper.getResourceId(
			"eplay_friend_search_by_game", "drawable");

	public static int eplay_friend_search_by_id = ResourceHelper.getResourceId(
			"eplay_friend_search_by_id", "drawable");

	public static int eplay_friend_search_by_neighbor = ResourceHelper.getResourceId(
			"eplay_friend_search_by_neighbor", "drawable");

	/**
	 * Worked case: if the first touch of this class is a read of eplay_g_empty_bg, that read does
	 * not trigger just one lookup. It runs every initializer from eplay_add_image down to
	 * eplay_white_text_bg first, and only then returns this field's value.
	 */
	public static int eplay_g_empty_bg = ResourceHelper.getResourceId("eplay_g_empty_bg",
			"drawable");

	public static int eplay_g_loading_bg = ResourceHelper.getResourceId("eplay_g_loading_bg",
			"drawable");

	public static int eplay_g_loading_failed_bg = ResourceHelper.getResourceId(
			"eplay_g_loading_failed_bg", "drawable");

	public static int eplay_g_sending_bg = ResourceHelper.getResourceId("eplay_g_sending_bg",
			"drawable");

	public static int eplay_hide = ResourceHelper.getResourceId("eplay_hide", "drawable");

	public static int eplay_hint = ResourceHelper.getResourceId("eplay_hint", "drawable");

	public static int eplay_image_hide = ResourceHelper.getResourceId("eplay_image_hide",
			"drawable");

	public static int eplay_image_not_select = ResourceHelper.getResourceId(
			"eplay_image_not_select", "drawable");

	public static int eplay_image_selected = ResourceHelper.getResourceId(
			"eplay_image_selected", "drawable");

	public static int eplay_image_show = ResourceHelper.getResourceId("eplay_image_show",
			"drawable");

	public static int eplay_img_header = ResourceHelper.getResourceId("eplay_img_header",
			"drawable");

	public static int eplay_img_loading = ResourceHelper.getResourceId("eplay_img_loading",
			"drawable");

	public static int eplay_indicator = ResourceHelper.getResourceId("eplay_indicator", "drawable");

	/**
	 * Digit suffixes such as the 2 here are part of the name string, so eplay_indicator and
	 * eplay_indicator2 are two independent lookups. Dropping the digit would make this field look
	 * up the same name as eplay_indicator.
	 */
	public static int eplay_indicator2 = ResourceHelper.getResourceId("eplay_indicator2", "drawable");

	public static int eplay_indicator_focused = ResourceHelper.getResourceId(
			"eplay_indicator_focused", "drawable");

	public static int eplay_indicator_focused2 = ResourceHelper.getResourceId(
			"eplay_indicator_focused2", "drawable");

	public static int eplay_like = ResourceHelper.getResourceId("eplay_like", "drawable");

	public static int eplay_like_2 = ResourceHelper.getResourceId("eplay_like_2", "drawable");

	public static int eplay_like_after = ResourceHelper.getResourceId("eplay_like_after",
			"drawable");

	public static int eplay_like_before = ResourceHelper.getResourceId("eplay_like_before",
			"drawable");

	public static int eplay_listview_item_bg = ResourceHelper.getResourceId(
			"eplay_listview_item_bg", "drawable");

	public static int eplay_loading_complete = ResourceHelper.getResourceId(
			"eplay_loading_complete", "drawable");

	public static int eplay_loading_failed = ResourceHelper.getResourceId("eplay_loading_failed",
			"drawable");

	/**
	 * The JVM runs the static initializer under its class-initialization lock. If several threads
	 * read fields of this class for the first time at once, one thread performs all the lookups,
	 * and the others wait and then see the finished values.
	 */
	public static int eplay_page_bbs1 = ResourceHelper.getResourceId("eplay_page_bbs1",
			"drawable");

	public static int eplay_page_bbs2 = ResourceHelper.getResourceId("eplay_page_bbs2",
			"drawable");

	public static int eplay_page_bbs_bg = ResourceHelper.getResourceId("eplay_page_bbs_bg",
			"drawable");

	public static int eplay_page_friend1 = ResourceHelper.getResourceId("eplay_page_friend1",
			"drawable");

	public static int eplay_page_friend2 = ResourceHelper.getResourceId("eplay_page_friend2",
			"drawable");

	public static int eplay_page_friend_bg = ResourceHelper.getResourceId("eplay_page_friend_bg",
			"drawable");

	public static int eplay_page_home1 = ResourceHelper.getResourceId("eplay_page_home1",
			"drawable");

	public static int eplay_page_home2 = ResourceHelper.getResourceId("eplay_page_home2",
			"drawable");

	public static int eplay_page_home_bg = ResourceHelper.getResourceId("eplay_page_home_bg",
			"drawable");

	public static int eplay_page_user1 = ResourceHelper.getResourceId("eplay_page_user1",
			"drawable");

	public static int eplay_page_user2 = ResourceHelper.getResourceId("eplay_page_user2",
			"drawable");

	public static int eplay_page_user_bg = ResourceHelper.getResourceId("eplay_page_user_bg",
			"drawable");

	public static int eplay_pop_bottom_grey = ResourceHelper.getResourceId(
			"eplay_pop_bottom_grey", "drawable");

	public static int eplay_pop_bottom_white = ResourceHelper.getResourceId(
			"eplay_pop_bottom_white", "drawable");

	public static int eplay_pop_frame = ResourceHelper.getResourceId("eplay_pop_frame",
			"drawable");

	public static int eplay_pop_middle_grey = ResourceHelper.getResourceId(
			"eplay_pop_middle_grey", "drawable");

	public static int eplay_pop_middle_white = ResourceHelper.getResourceId(
			"eplay_pop_middle_white", "drawable");

	public static int eplay_pop_single_grey = ResourceHelper.getResourceId(
			"eplay_pop_single_grey", "drawable");

	public static int eplay_pop_single_white = ResourceHelper.getResourceId(
			"eplay_pop_single_white", "drawable");

	public static int eplay_pop_top_grey = ResourceHelper.getResourceId("eplay_pop_top_grey",
			"drawable");

	public static int eplay_pop_top_white = ResourceHelper.getResourceId("eplay_pop_top_white",
			"drawable");

	/**
	 * Reading a field copies its int value. A caller that has stored an ID, or passed it on, keeps
	 * that number even if the field is reassigned afterwards, so a later assignment only reaches
	 * code that reads the field again.
	 */
	public static int eplay_pop_user_button1 = ResourceHelper.getResourceId(
			"eplay_pop_user_button1", "drawable");

	public static int eplay_pop_user_button2 = ResourceHelper.getResourceId(
			"eplay_pop_user_button2", "drawable");

	public static int eplay_pop_user_button2_grey = ResourceHelper.getResourceId(
			"eplay_pop_user_button2_grey", "drawable");

	public static int eplay_pop_user_layout2 = ResourceHelper.getResourceId(
			"eplay_pop_user_layout2", "drawable");

	public static int eplay_pop_user_menu = ResourceHelper.getResourceId("eplay_pop_user_menu",
			"drawable");

	public static int eplay_post_administrator = ResourceHelper.getResourceId(
			"eplay_post_administrator", "drawable");

	public static int eplay_post_author = ResourceHelper.getResourceId("eplay_post_author",
			"drawable");

	public static int eplay_post_author_administrator = ResourceHelper.getResourceId(
			"eplay_post_author_administrator", "drawable");

	public static int eplay_post_author_refined = ResourceHelper.getResourceId(
			"eplay_post_author_refined", "drawable");

	public static int eplay_post_refined = ResourceHelper.getResourceId("eplay_post_refined",
			"drawable");

	public static int eplay_post_refined_left = ResourceHelper.getResourceId(
			"eplay_post_refined_left", "drawable");

	public static int eplay_post_type_default = ResourceHelper.getResourceId(
			"eplay_post_type_default", "drawable");

	public static int eplay_pressed = ResourceHelper.getResourceId("eplay_pressed", "drawable");

	public static int eplay_pressed_bottom_right_round = ResourceHelper.getResourceId(
			"eplay_pressed_bottom_right_round", "drawable");

	public static int eplay_radio_style = ResourceHelper.getResourceId("eplay_radio_style",
			"drawable");

	public static int eplay_read = ResourceHelper.getResourceId("eplay_read", "drawable");

	public static int eplay_reply = ResourceHelper.getResourceId("eplay_reply", "drawable");

	public static int eplay_report = ResourceHelper.getResourceId("eplay_report", "drawable");

	public static int eplay_return = ResourceHelper.getResourceId("eplay_return", "drawable");

	public static int eplay_return_pressed = ResourceHelper.getResourceId("eplay_return_pressed",
			"drawable");

	public static int eplay_search = ResourceHelper.getResourceId("eplay_search", "drawable");

	public static int eplay_selected = ResourceHelper.getResourceId("eplay_selected", "drawable");

	/**
	 * These three sibling entries differ only in their last word, and each passes its own full
	 * literal. Nothing in the class checks that any of them resolves, so a missing resource is
	 * noticed only where the value is used.
	 */
	public static int eplay_sex_man = ResourceHelper.getResourceId("eplay_sex_man", "drawable");

	public static int eplay_sex_unknown = ResourceHelper.getResourceId("eplay_sex_unknown",
			"drawable");

	public static int eplay_sex_woman = ResourceHelper.getResourceId("eplay_sex_woman", "drawable");

	public static int eplay_show = ResourceHelper.getResourceId("eplay_show", "drawable");

	public static int eplay_show_report = ResourceHelper.getResourceId("eplay_show_report",
			"drawable");

	public static int eplay_text_clear = ResourceHelper.getResourceId("eplay_text_clear",
			"drawable");

	public static int eplay_toast_bg = ResourceHelper.getResourceId("eplay_toast_bg", "drawable");

	public static int eplay_top_post = ResourceHelper.getResourceId("eplay_top_post", "drawable");

	public static int eplay_top_post_inner = ResourceHelper.getResourceId("eplay_top_post_inner",
			"drawable");

	public static int eplay_topic_hide = ResourceHelper.getResourceId("eplay_topic_hide",
			"drawable");

	public static int eplay_topic_show = ResourceHelper.getResourceId("eplay_topic_show",
			"drawable");

	/**
	 * To add a drawable, declare a field with the same name as the resource and pass that name
	 * together with "drawable". That matches the second argument used by every other field in this
	 * class.
	 */
	public static int eplay_unchecked = ResourceHelper.getResourceId("eplay_unchecked", "drawable");

	public static int eplay_user_forbid = ResourceHelper.getResourceId("eplay_user_forbid",
			"drawable");

	public static int eplay_user_info_add_friend1 = ResourceHelper.getResourceId(
			"eplay_user_info_add_friend1", "drawable");

	public static int eplay_user_info_add_friend2 = ResourceHelper.getResourceId(
			"eplay_user_info_add_friend2", "drawable");

	public static int eplay_user_info_edit = ResourceHelper.getResourceId("eplay_user_info_edit",
			"drawable");

	public static int eplay_user_info_like1 = ResourceHelper.getResourceId("eplay_user_info_like1",
			"drawable");

	public static int eplay_user_info_like2 = ResourceHelper.getResourceId("eplay_user_info_like2",
			"drawable");

	public static int eplay_user_info_like3 = ResourceHelper.getResourceId("eplay_user_info_like3",
			"drawable");

	public static int eplay_user_info_more = ResourceHelper.getResourceId("eplay_user_info_more",
			"drawable");

	public static int eplay_user_info_view = ResourceHelper.getResourceId("eplay_user_info_view",
			"drawable");

	public static int eplay_user_like1 = ResourceHelper.getResourceId("eplay_user_like1",
			"drawable");

	public static int eplay_user_like2 = ResourceHelper.getResourceId("eplay_user_like2",
			"drawable");

	public static int eplay_user_like3 = ResourceHelper.getResourceId("eplay_user_like3",
			"drawable");

	/**
	 * This is the last initializer. Once it completes, the class counts as initialized and every
	 * field holds the result of its own lookup; there is no later pass over the table.
	 */
	public static int eplay_white_text_bg = ResourceHelper.getResourceId("eplay_white_text_bg",
			"drawable");

}
