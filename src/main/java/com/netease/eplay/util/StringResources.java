/*
 * Maps each string resource name to an int by calling ResourceUtil.getIdentifier with the name and
 * the type "string", and stores the result in a public static field of the same name. Every call
 * runs once, in declaration order, when the JVM initializes this class on the first read or write
 * of any field; later reads just return the stored int. Neither this class nor LayoutResources
 * refers to the other, so initializing one does not trigger the other's lookups.
 */
package com.netease.eplay.util;

/**
 * 记录字符串资源Id的类
 * 
 */
public final class StringResources {

	/**
	 * Trace: the first read of StringResources.etext_ok anywhere in the program runs this
	 * initializer and all those below it, then returns the int that getIdentifier gave for
	 * ("etext_ok", "string"). A second read makes no call. If two threads make that first read at
	 * once, the JVM lets one run the initializers while the other waits, so each call still
	 * happens only once.
	 */
	public static int etext_ok = ResourceUtil.getIdentifier("etext_ok", "string");
	public static int etext_cancel = ResourceUtil.getIdentifier("etext_cancel", "string");
	public static int etext_complete = ResourceUtil.getIdentifier("etext_complete", "string");
	/**
	 * Every initializer here passes its own field name as the first argument and "string" as the
	 * second. That match is the only link between a field and its lookup. Javac checks the literal
	 * against nothing, and an IDE rename of the field leaves the literal unchanged.
	 */
	public static int etext_loading = ResourceUtil.getIdentifier("etext_loading", "string");
	public static int etext_refreshing = ResourceUtil.getIdentifier("etext_refreshing", "string");
	/**
	 * These fields are not final constants, so javac reads them at run time instead of inlining
	 * them. Callers therefore see a changed literal here without being recompiled. The same fact
	 * means callers cannot use these fields as switch case labels or annotation values.
	 */
	public static int etext_count_unit_qian_wan = ResourceUtil.getIdentifier("etext_count_unit_qian_wan",
			"string");
	public static int etext_count_unit_wan = ResourceUtil.getIdentifier("etext_count_unit_wan", "string");
	public static int etext_time_day = ResourceUtil.getIdentifier("etext_time_day", "string");
	public static int etext_time_minute = ResourceUtil.getIdentifier("etext_time_minute", "string");
	public static int etext_time_hour = ResourceUtil.getIdentifier("etext_time_hour", "string");
	public static int etext_time_real = ResourceUtil.getIdentifier("etext_time_real", "string");
	public static int etext_time_month = ResourceUtil.getIdentifier("etext_time_month", "string");
	public static int etext_time_just = ResourceUtil.getIdentifier("etext_time_just", "string");
	/**
	 * A caller that stores one of these ints in its own field or in a collection keeps the value
	 * it read then. Assigning the field here afterwards does not update that stored copy.
	 */
	public static int etext_last_refresh_time = ResourceUtil.getIdentifier("etext_last_refresh_time",
			"string");
	public static int etext_release_to_refresh = ResourceUtil.getIdentifier("etext_release_to_refresh",
			"string");
	public static int etext_pull_to_refresh = ResourceUtil.getIdentifier("etext_pull_to_refresh", "string");
	public static int etext_delete_success = ResourceUtil.getIdentifier("etext_delete_success", "string");
	public static int etext_message_loading = ResourceUtil.getIdentifier("etext_message_loading", "string");
	/**
	 * If getIdentifier throws for this or any other entry, the whole initialization of
	 * StringResources fails. The first use gets an ExceptionInInitializerError and every later use
	 * a NoClassDefFoundError, so no field can be read, including those set before the failing
	 * line.
	 */
	public static int etext_message_load_failed_and_retry = ResourceUtil.getIdentifier(
			"etext_message_load_failed_and_retry", "string");
	public static int etext_message_load_failed = ResourceUtil.getIdentifier(
            "etext_message_load_failed", "string");
	public static int etext_message_empty = ResourceUtil.getIdentifier(
            "etext_message_empty", "string");
	public static int etext_no_more = ResourceUtil.getIdentifier("etext_no_more", "string");
	public static int etext_load_failed = ResourceUtil.getIdentifier("etext_load_failed", "string");
	public static int etext_click_to_load = ResourceUtil.getIdentifier("etext_click_to_load", "string");
	/**
	 * Names that share a prefix are grouped only by their spelling. Each line is an independent
	 * call, and moving one changes nothing but the order in which the calls are made.
	 */
	public static int etext_user_uid = ResourceUtil.getIdentifier("etext_user_uid", "string");
	public static int etext_confirm_delete_reply = ResourceUtil.getIdentifier("etext_confirm_delete_reply",
			"string");
	public static int etext_confirm_delete_post = ResourceUtil.getIdentifier("etext_confirm_delete_post",
			"string");
	public static int etext_confirm_revise = ResourceUtil.getIdentifier("etext_confirm_revise", "string");
	public static int etext_confirm_revise_ok = ResourceUtil.getIdentifier("etext_confirm_revise_ok",
			"string");
	public static int etext_user_info_agreement = ResourceUtil.getIdentifier("etext_user_info_agreement",
			"string");
	public static int etext_user_info_community_rule = ResourceUtil.getIdentifier(
			"etext_user_info_community_rule", "string");
	public static int etext_user_info_photo = ResourceUtil.getIdentifier("etext_user_info_photo", "string");
	public static int etext_user_info_nickname = ResourceUtil.getIdentifier("etext_user_info_nickname",
			"string");
	/**
	 * These entries are separate lookups with separate literals, and nothing here relates one
	 * value to another. Code that needs several of them must read each field itself.
	 */
	public static int etext_user_info_sex = ResourceUtil.getIdentifier("etext_user_info_sex", "string");
	public static int etext_user_info_sex_man = ResourceUtil.getIdentifier("etext_user_info_sex_man", "string");
	public static int etext_user_info_sex_women = ResourceUtil.getIdentifier("etext_user_info_sex_women",
			"string");
	public static int etext_user_info_phone = ResourceUtil.getIdentifier("etext_user_info_phone", "string");
	public static int etext_user_info_phone_hint = ResourceUtil.getIdentifier("etext_user_info_phone_hint",
			"string");
	public static int etext_user_info_email = ResourceUtil.getIdentifier("etext_user_info_email", "string");
	public static int etext_user_info_email_hint = ResourceUtil.getIdentifier("etext_user_info_email_hint",
			"string");
	public static int etext_user_info_signature = ResourceUtil.getIdentifier("etext_user_info_signature",
			"string");
	public static int etext_user_info_save = ResourceUtil.getIdentifier("etext_user_info_save", "string");
	public static int etext_user_info_modify_forbid = ResourceUtil.getIdentifier(
			"etext_user_info_modify_forbid", "string");
	public static int etext_user_info_intimate_total = ResourceUtil.getIdentifier(
			"etext_user_info_intimate_total", "string");
	public static int etext_user_info_user_news = ResourceUtil.getIdentifier("etext_user_info_user_news",
			"string");
	/**
	 * The entries are not sorted, and the etext_ and etoast_ names are interleaved. The prefix
	 * plays no part in the call: the result depends only on the literal and the type "string".
	 */
	public static int etext_post_from = ResourceUtil.getIdentifier("etext_post_from", "string");
	public static int etext_post_first_floor = ResourceUtil.getIdentifier("etext_post_first_floor", "string");
	public static int etext_post_floor = ResourceUtil.getIdentifier("etext_post_floor", "string");
	public static int etext_home_reply_count = ResourceUtil.getIdentifier("etext_home_reply_count", "string");
	public static int etext_user_info_user_discuss = ResourceUtil.getIdentifier("etext_user_info_user_discuss",
			"string");
	public static int etext_user_info_user_exp = ResourceUtil.getIdentifier("etext_user_info_user_exp", "string");
	public static int etext_user_info_user_like = ResourceUtil.getIdentifier("etext_user_info_user_like",
			"string");
	public static int etext_user_info_add_friend = ResourceUtil.getIdentifier("etext_user_info_add_friend",
			"string");
	public static int etext_user_info_delete_friend = ResourceUtil.getIdentifier(
			"etext_user_info_delete_friend", "string");
	public static int etext_user_info_have_been_friend = ResourceUtil.getIdentifier(
			"etext_user_info_have_been_friend", "string");
	public static int etext_user_info_have_invited = ResourceUtil.getIdentifier(
			"etext_user_info_have_invited", "string");
	public static int etext_user_info_accept_invite = ResourceUtil.getIdentifier(
			"etext_user_info_accept_invite", "string");
	public static int etext_user_info_report = ResourceUtil.getIdentifier("etext_user_info_report", "string");
	public static int etext_user_info_my_dynamic = ResourceUtil.getIdentifier("etext_user_info_my_dynamic",
			"string");
	public static int etext_user_info_my_discuss = ResourceUtil.getIdentifier("etext_user_info_my_discuss",
			"string");
	public static int etext_user_info_my_like = ResourceUtil.getIdentifier("etext_user_info_my_like", "string");
	public static int etext_user_info_liked = ResourceUtil.getIdentifier("etext_user_info_liked", "string");
	public static int etext_confirm_report = ResourceUtil.getIdentifier("etext_confirm_report", "string");
	/**
	 * A name that extends another, like etext_user_info_user_exp_short beside
	 * etext_user_info_user_exp, is looked up by its full literal. Nothing here falls back to the
	 * shorter name.
	 */
	public static int etext_user_info_user_exp_short = ResourceUtil.getIdentifier(
			"etext_user_info_user_exp_short", "string");
	public static int etext_user_pk = ResourceUtil.getIdentifier("etext_user_pk", "string");
	public static int etext_user_gold = ResourceUtil.getIdentifier("etext_user_gold", "string");
	public static int etext_user_contribution = ResourceUtil.getIdentifier("etext_user_contribution",
			"string");
	public static int etext_user_charm = ResourceUtil.getIdentifier("etext_user_charm", "string");
	public static int etext_user_forbid_forever = ResourceUtil.getIdentifier("etext_user_forbid_forever",
			"string");
	public static int etext_user_forbid_time = ResourceUtil.getIdentifier("etext_user_forbid_time", "string");
	public static int etoast_report_success = ResourceUtil.getIdentifier("etoast_report_success", "string");
	public static int etext_user_info_no_user_info = ResourceUtil.getIdentifier(
			"etext_user_info_no_user_info", "string");
	public static int etoast_post_not_exist = ResourceUtil.getIdentifier("etoast_post_not_exist", "string");
	public static int etoast_post_locked = ResourceUtil.getIdentifier("etoast_post_locked", "string");
	public static int etoast_unknown_error = ResourceUtil.getIdentifier("etoast_unknown_error", "string");
	public static int etoast_user_info_invalid_name = ResourceUtil.getIdentifier("etoast_user_info_invalid_name",
			"string");
	public static int etoast_user_info_invalid_phone = ResourceUtil.getIdentifier(
			"etoast_user_info_invalid_phone", "string");
	public static int etoast_user_info_invalid_email = ResourceUtil.getIdentifier(
			"etoast_user_info_invalid_email", "string");
	public static int etoast_user_info_revise_success = ResourceUtil.getIdentifier(
			"etoast_user_info_revise_success", "string");
	public static int etoast_user_info_signature_revise_success = ResourceUtil.getIdentifier(
			"etoast_user_info_signature_revise_success", "string");
	public static int etext_user_info_from_game = ResourceUtil.getIdentifier("etext_user_info_from_game",
			"string");
	public static int etoast_user_info_download_game = ResourceUtil.getIdentifier(
			"etoast_user_info_download_game", "string");
	public static int etoast_user_info_liked_each_other = ResourceUtil.getIdentifier(
			"etoast_user_info_liked_each_other", "string");
	public static int etoast_user_info_liked_by_myself = ResourceUtil.getIdentifier(
			"etoast_user_info_liked_by_myself", "string");
	/**
	 * The trailing digits are part of the literal. So etext_user_info_signature_none1 and
	 * etext_user_info_signature_none2 are two lookups that can return two different ints. Swapping
	 * the literals between these lines would swap the values the two fields hold.
	 */
	public static int etext_user_info_signature_none1 = ResourceUtil.getIdentifier(
			"etext_user_info_signature_none1", "string");
	public static int etext_user_info_signature_none2 = ResourceUtil.getIdentifier(
			"etext_user_info_signature_none2", "string");
	public static int etext_home_reply_extra_count = ResourceUtil.getIdentifier("etext_home_reply_extra_count",
			"string");
	public static int etext_refined_post_count = ResourceUtil.getIdentifier("etext_refined_post_count",
			"string");
	public static int etext_refined_post = ResourceUtil.getIdentifier("etext_refined_post", "string");
	public static int etext_reply_to_floor = ResourceUtil.getIdentifier("etext_reply_to_floor", "string");
	public static int etext_send_post_send = ResourceUtil.getIdentifier("etext_send_post_send", "string");
	public static int etext_send_post_or_reply_send = ResourceUtil.getIdentifier(
			"etext_send_post_or_reply_send", "string");
	public static int etext_send_reply_send = ResourceUtil.getIdentifier("etext_send_reply_send", "string");
	public static int etoast_send_post_success = ResourceUtil.getIdentifier("etoast_send_post_success", "string");
	public static int etoast_send_reply_success = ResourceUtil.getIdentifier("etoast_send_reply_success",
			"string");
	public static int etoast_send_post_failed = ResourceUtil.getIdentifier("etoast_send_post_failed", "string");
	public static int etoast_send_post_improper_post_content = ResourceUtil.getIdentifier(
			"etoast_send_post_improper_post_content", "string");
	public static int etoast_send_post_post_type_not_exist = ResourceUtil.getIdentifier(
			"etoast_send_post_post_type_not_exist", "string");
	public static int etoast_send_post_post_not_exist = ResourceUtil.getIdentifier(
			"etoast_send_post_post_not_exist", "string");
	public static int etext_send_post_choose_type = ResourceUtil.getIdentifier("etext_send_post_choose_type",
			"string");
	public static int etoast_send_post_empty_type = ResourceUtil.getIdentifier("etoast_send_post_empty_type",
			"string");
	public static int etoast_send_post_null_type = ResourceUtil.getIdentifier("etoast_send_post_null_type",
			"string");
	public static int etoast_send_post_post_content_too_short = ResourceUtil.getIdentifier(
			"etoast_send_post_post_content_too_short", "string");
	public static int etoast_send_post_post_content_too_long = ResourceUtil.getIdentifier(
			"etoast_send_post_post_content_too_long", "string");
	public static int etoast_send_post_no_content = ResourceUtil.getIdentifier("etoast_send_post_no_content",
			"string");
	public static int etoast_send_post_send_too_fast = ResourceUtil.getIdentifier(
			"etoast_send_post_send_too_fast", "string");
	public static int etoast_send_post_or_reply_forbid = ResourceUtil.getIdentifier(
			"etoast_send_post_or_reply_forbid", "string");
	public static int etoast_send_reply_no_content = ResourceUtil.getIdentifier("etoast_send_reply_no_content",
			"string");
	public static int etoast_send_reply_send_too_fast = ResourceUtil.getIdentifier(
			"etoast_send_reply_send_too_fast", "string");
	/**
	 * Each entry in this run differs only in its suffix, and each suffix gives a separate literal
	 * and a separate getIdentifier call. Adding another case means adding one more line of the
	 * same shape, with the literal equal to the field name.
	 */
	public static int etoast_send_failed_send_timeout = ResourceUtil.getIdentifier(
			"etoast_send_failed_send_timeout", "string");
	public static int etoast_send_failed_connect_failed = ResourceUtil.getIdentifier(
			"etoast_send_failed_connect_failed", "string");
	public static int etoast_send_failed_network_error = ResourceUtil.getIdentifier(
			"etoast_send_failed_network_error", "string");
	public static int etoast_send_failed_login_failed = ResourceUtil.getIdentifier(
			"etoast_send_failed_login_failed", "string");
	public static int etoast_send_post_or_reply_insufficient_content = ResourceUtil.getIdentifier(
			"etoast_send_post_or_reply_insufficient_content", "string");
	public static int etext_send_post_or_reply_hint = ResourceUtil.getIdentifier(
			"etext_send_post_or_reply_hint", "string");
	/**
	 * The etext_pop_operations_ run consists of five independent fields. Their declaration order
	 * here does not fix any order elsewhere; it only sets the sequence of lookups during
	 * initialization.
	 */
	public static int etext_pop_operations_delete = ResourceUtil.getIdentifier("etext_pop_operations_delete",
			"string");
	public static int etext_pop_operations_reply = ResourceUtil.getIdentifier("etext_pop_operations_reply",
			"string");
	public static int etext_pop_operations_copy = ResourceUtil.getIdentifier("etext_pop_operations_copy",
			"string");
	public static int etext_pop_operations_report = ResourceUtil.getIdentifier("etext_pop_operations_report",
			"string");
	public static int etext_pop_operations_cancel = ResourceUtil.getIdentifier("etext_pop_operations_cancel",
			"string");
	public static int etoast_image_select_exceed_num = ResourceUtil.getIdentifier(
			"etoast_image_select_exceed_num", "string");
	public static int etext_send_post_or_reply_image_select_exceeding = ResourceUtil.getIdentifier(
			"etext_send_post_or_reply_image_select_exceeding", "string");
	public static int etext_send_post_or_reply_image_select_count_error = ResourceUtil.getIdentifier(
			"etext_send_post_or_reply_image_select_count_error", "string");
	public static int etext_send_post_or_reply_image_select_all = ResourceUtil.getIdentifier(
			"etext_send_post_or_reply_image_select_all", "string");
	public static int etext_send_post_or_reply_image_select_none = ResourceUtil.getIdentifier(
			"etext_send_post_or_reply_image_select_none", "string");
	public static int etext_send_post_or_reply_image_select_partial = ResourceUtil.getIdentifier(
			"etext_send_post_or_reply_image_select_partial", "string");
	public static int etoast_upload_image_failed_no_image = ResourceUtil.getIdentifier(
			"etoast_upload_image_failed_no_image", "string");
	public static int etoast_upload_image_failed_invalid_image = ResourceUtil.getIdentifier(
			"etoast_upload_image_failed_invalid_image", "string");
	public static int etoast_upload_image_failed_image_id_error = ResourceUtil.getIdentifier(
			"etoast_upload_image_failed_image_id_error", "string");
	public static int etoast_upload_image_failed_invalid_para = ResourceUtil.getIdentifier(
			"etoast_upload_image_failed_invalid_para", "string");
	public static int etoast_upload_image_failed_unknown_error = ResourceUtil.getIdentifier(
			"etoast_upload_image_failed_unknown_error", "string");
	public static int etoast_upload_image_failed_server_error = ResourceUtil.getIdentifier(
			"etoast_upload_image_failed_server_error", "string");
	/**
	 * This unsuffixed entry is a literal of its own, distinct from the suffixed
	 * etoast_upload_image_failed_ names around it. It is looked up separately and does not stand
	 * in for any of them.
	 */
	public static int etoast_upload_image_failed = ResourceUtil.getIdentifier("etoast_upload_image_failed",
			"string");
	public static int etoast_upload_image_failed_network_error = ResourceUtil.getIdentifier(
			"etoast_upload_image_failed_network_error", "string");
	public static int etoast_download_image_failed = ResourceUtil.getIdentifier("etoast_download_image_failed",
			"string");
	public static int etext_image_preview_preview = ResourceUtil.getIdentifier("etext_image_preview_preview",
			"string");
	/**
	 * The fields are public and static, so any class can read them as StringResources.name without
	 * an instance. Declaring the class final only stops subclassing; it does not stop assignment
	 * to the fields.
	 */
	public static int etoast_save_image_title = ResourceUtil.getIdentifier("etoast_save_image_title", "string");
	public static int etoast_save_image_save = ResourceUtil.getIdentifier("etoast_save_image_save", "string");
	public static int etoast_save_image_success = ResourceUtil.getIdentifier("etoast_save_image_success",
			"string");
	public static int etoast_save_image_failed_title = ResourceUtil.getIdentifier(
			"etoast_save_image_failed_title", "string");
	public static int etoast_save_image_failed_saving = ResourceUtil.getIdentifier(
			"etoast_save_image_failed_saving", "string");
	public static int etoast_save_image_failed_invalid_para = ResourceUtil.getIdentifier(
			"etoast_save_image_failed_invalid_para", "string");
	public static int etoast_save_image_failed_null_image = ResourceUtil.getIdentifier(
			"etoast_save_image_failed_null_image", "string");
	public static int etoast_save_image_failed_abnormal_sdcard = ResourceUtil.getIdentifier(
			"etoast_save_image_failed_abnormal_sdcard", "string");
	public static int etoast_save_image_failed_readonly_sdcard = ResourceUtil.getIdentifier(
			"etoast_save_image_failed_readonly_sdcard", "string");
	public static int etoast_save_image_no_permission = ResourceUtil.getIdentifier(
			"etoast_save_image_no_permission", "string");
	public static int etoast_save_image_system_error = ResourceUtil.getIdentifier(
			"etoast_save_image_system_error", "string");
	public static int etoast_save_image_failed_dir_create_failed = ResourceUtil.getIdentifier(
			"etoast_save_image_failed_dir_create_failed", "string");
	public static int etoast_save_image_failed_file_exist = ResourceUtil.getIdentifier(
			"etoast_save_image_failed_file_exist", "string");
	public static int etoast_save_image_unknown_error = ResourceUtil.getIdentifier(
			"etoast_save_image_unknown_error", "string");

	/**
	 * The blank lines before this entry and before etext_image_select_select_from_album only
	 * separate the source visually. Fields on both sides are set in the same single pass.
	 */
	public static int etext_friends_title1 = ResourceUtil.getIdentifier("etext_friends_title1", "string");
	public static int etext_friends_title2 = ResourceUtil.getIdentifier("etext_friends_title2", "string");
	public static int etext_friends_search_find_by_location = ResourceUtil.getIdentifier(
			"etext_friends_search_find_by_location", "string");
	public static int etext_friends_search_find_in_game = ResourceUtil.getIdentifier(
			"etext_friends_search_find_in_game", "string");
	public static int etext_friends_search_hint1 = ResourceUtil.getIdentifier("etext_friends_search_hint1",
			"string");
	public static int etoast_friends_search_id_check_failed = ResourceUtil.getIdentifier(
			"etoast_friends_search_id_check_failed", "string");
	public static int etoast_friends_select_user = ResourceUtil.getIdentifier("etoast_friends_select_user",
			"string");
	public static int etoast_friends_already_sent = ResourceUtil.getIdentifier("etoast_friends_already_sent",
			"string");
	public static int etoast_friends_forbid_add_self = ResourceUtil.getIdentifier(
			"etoast_friends_forbid_add_self", "string");
	public static int etext_friends_search_hint2 = ResourceUtil.getIdentifier("etext_friends_search_hint2",
			"string");
	public static int etext_friends_search_add = ResourceUtil.getIdentifier("etext_friends_search_add", "string");
	public static int etext_friends_no_user_info = ResourceUtil.getIdentifier("etext_friends_no_user_info",
			"string");
	public static int etext_friends_ignore = ResourceUtil.getIdentifier("etext_friends_ignore", "string");
	public static int etext_friends_accept = ResourceUtil.getIdentifier("etext_friends_accept", "string");
	public static int etext_friends_reject = ResourceUtil.getIdentifier("etext_friends_reject", "string");
	public static int etext_friends_add = ResourceUtil.getIdentifier("etext_friends_add", "string");
	public static int etoast_friends_accept_failed = ResourceUtil.getIdentifier(
			"etoast_friends_accept_failed", "string");

	public static int etext_image_select_select_from_album = ResourceUtil.getIdentifier(
			"etext_image_select_select_from_album", "string");
	public static int etext_image_preview_all_image = ResourceUtil.getIdentifier(
			"etext_image_preview_all_image", "string");
	public static int etext_image_preview_rotate = ResourceUtil.getIdentifier("etext_image_preview_rotate",
			"string");
	public static int etext_confirm_download_game = ResourceUtil.getIdentifier("etext_confirm_download_game",
			"string");
	public static int etext_confirm_download_game_ok = ResourceUtil.getIdentifier(
			"etext_confirm_download_game_ok", "string");
	/**
	 * Like every field here, the etext_title_ entries are looked up when the class is initialized,
	 * not when a title is needed. The cost of every lookup is therefore paid on the first use of
	 * any field.
	 */
	public static int etext_title_global_post_list = ResourceUtil.getIdentifier("etext_title_global_post_list",
			"string");
	public static int etext_title_refined_post_list = ResourceUtil.getIdentifier(
			"etext_title_refined_post_list", "string");
	public static int etext_title_post_list = ResourceUtil.getIdentifier("etext_title_post_list", "string");
	public static int etext_title_send_post = ResourceUtil.getIdentifier("etext_title_send_post", "string");
	public static int etext_title_send_reply = ResourceUtil.getIdentifier("etext_title_send_reply", "string");
	public static int etext_title_post_content = ResourceUtil.getIdentifier("etext_title_post_content",
			"string");
	public static int etext_title_photo_select = ResourceUtil.getIdentifier("etext_title_photo_select", "string");
	public static int etext_title_global_post_content = ResourceUtil.getIdentifier(
			"etext_title_global_post_content", "string");
	public static int etext_title_dynamics = ResourceUtil.getIdentifier("etext_title_dynamics", "string");
	public static int etext_title_user_info = ResourceUtil.getIdentifier("etext_title_user_info", "string");
	public static int etext_title_global_user_info = ResourceUtil.getIdentifier("etext_title_global_user_info",
			"string");
	public static int etext_title_info_edit = ResourceUtil.getIdentifier("etext_title_info_edit", "string");
	public static int etext_title_signature_edit = ResourceUtil.getIdentifier("etext_title_signature_edit",
			"string");
	public static int etext_title_user_discuss = ResourceUtil.getIdentifier("etext_title_user_discuss", "string");
	public static int etext_title_user_liked = ResourceUtil.getIdentifier("etext_title_user_liked", "string");
	public static int etext_title_friends_list = ResourceUtil.getIdentifier("etext_title_friends_list", "string");
	public static int etext_title_friend_search = ResourceUtil.getIdentifier("etext_title_friend_search",
			"string");
	public static int etext_title_friend_recommend = ResourceUtil.getIdentifier("etext_title_friend_recommend",
			"string");
	public static int etext_title_friend_request = ResourceUtil.getIdentifier("etext_title_friend_request",
			"string");
	public static int etext_title_home = ResourceUtil.getIdentifier("etext_title_home", "string");
	public static int etext_title_community_rule = ResourceUtil.getIdentifier("etext_title_community_rule",
			"string");
	public static int etext_title_agreement = ResourceUtil.getIdentifier("etext_title_agreement", "string");
	public static int etext_agreement_content = ResourceUtil.getIdentifier("etext_agreement_content", "string");
	public static int etext_community_conclusion_content = ResourceUtil.getIdentifier(
			"etext_community_conclusion_content", "string");
	/**
	 * The rule entries are declared out of numeric order: rule1_content, rule2_level, rule1_title,
	 * rule2_content, rule2_title. No initializer reads another field, so this order affects only
	 * the sequence of getIdentifier calls.
	 */
	public static int etext_community_rule1_content = ResourceUtil.getIdentifier("etext_community_rule1_content",
			"string");
	public static int etext_community_rule2_level = ResourceUtil.getIdentifier("etext_community_rule2_level",
			"string");
	public static int etext_community_rule1_title = ResourceUtil.getIdentifier("etext_community_rule1_title",
	        "string");
	public static int etext_community_rule2_content = ResourceUtil.getIdentifier("etext_community_rule2_content",
            "string");
	public static int etext_community_rule2_title = ResourceUtil.getIdentifier("etext_community_rule2_title",
            "string");
	/**
	 * This is the last initializer, so it is the final getIdentifier call made while the class
	 * initializes. A field added below it would be looked up after this one, in the same pass.
	 */
	public static int etext_confirm_delete_friend = ResourceUtil.getIdentifier("etext_confirm_delete_friend",
            "string");

}
