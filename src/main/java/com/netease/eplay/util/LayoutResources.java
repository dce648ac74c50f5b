/*
 * Holds one int per layout name, each filled by calling ResourceUtil.getIdentifier with that exact
 * name and the type "layout", so other code can use these fields instead of repeating the lookup.
 * All the calls run once, in declaration order, when the JVM first initializes the class, which
 * happens on the first read or write of any field. After that, a read is only a static field
 * access. The fields are public, static and not final, so they are not compile-time constants:
 * javac does not copy their values into callers, and any code may reassign them.
 */
package com.netease.eplay.util;

/**
 * 记录布局资源Id的类
 * 
 */
public final class LayoutResources {

    /**
     * On every line here the field name and the first argument are the same text, and the second
     * argument is always "layout". Keep both when adding or renaming an entry: the field name is
     * only how Java code reaches the value, while the string is what the lookup uses. Trace: the
     * first read of LayoutResources.eplay_l_my_info runs this initializer and every one after it,
     * then yields whatever getIdentifier returned for ("eplay_l_my_info", "layout").
     */
    public static int eplay_l_eplay = ResourceUtil.getIdentifier("eplay_l_eplay", "layout");
    public static int eplay_l_global_user_info = ResourceUtil.getIdentifier("eplay_l_global_user_info", "layout");
    public static int eplay_l_my_info = ResourceUtil.getIdentifier("eplay_l_my_info", "layout");
    public static int eplay_l_my_info_edit = ResourceUtil.getIdentifier("eplay_l_my_info_edit", "layout");
    public static int eplay_l_my_info_signature_edit = ResourceUtil.getIdentifier("eplay_l_my_info_signature_edit", "layout");
    public static int eplay_l_new_post_reply = ResourceUtil.getIdentifier("eplay_l_new_post_reply", "layout");
    public static int eplay_l_photo_select = ResourceUtil.getIdentifier("eplay_l_photo_select", "layout");
    public static int eplay_l_post_content = ResourceUtil.getIdentifier("eplay_l_post_content", "layout");
    public static int eplay_l_post_list = ResourceUtil.getIdentifier("eplay_l_post_list", "layout");
    public static int eplay_l_user_info = ResourceUtil.getIdentifier("eplay_l_user_info", "layout");
    public static int eplay_l_user_info_head = ResourceUtil.getIdentifier("eplay_l_user_info_head", "layout");
    public static int eplay_l_user_info_intimate = ResourceUtil.getIdentifier("eplay_l_user_info_intimate", "layout");
    /**
     * The value comes from a string passed at run time, so javac does not catch a typo in this
     * literal. A typo shows up only in what getIdentifier returns. Renaming the field in an IDE
     * also leaves the literal as it was.
     */
    public static int eplay_l_user_like_list_item = ResourceUtil.getIdentifier("eplay_l_user_like_list_item",
            "layout");
    public static int eplay_l_my_news = ResourceUtil.getIdentifier("eplay_l_my_news", "layout");
    public static int eplay_l_my_news_item = ResourceUtil.getIdentifier("eplay_l_my_news_item", "layout");
    public static int eplay_l_community_rule = ResourceUtil.getIdentifier("eplay_l_community_rule", "layout");
    public static int eplay_l_agreement = ResourceUtil.getIdentifier("eplay_l_agreement", "layout");
    public static int eplay_l_friend_list = ResourceUtil.getIdentifier("eplay_l_friend_list", "layout");
    public static int eplay_l_friend_request_list = ResourceUtil.getIdentifier("eplay_l_friend_request_list",
            "layout");
    public static int eplay_l_friend_list_friend = ResourceUtil.getIdentifier("eplay_l_friend_list_friend",
            "layout");
    public static int eplay_l_friend_list_title = ResourceUtil.getIdentifier("eplay_l_friend_list_title", "layout");
    public static int eplay_l_friend_list_total_request = ResourceUtil.getIdentifier("eplay_l_friend_list_total_request",
            "layout");
    public static int eplay_l_friend_list_friend_recv = ResourceUtil.getIdentifier("eplay_l_friend_list_friend_recv",
            "layout");
    public static int eplay_l_friend_search = ResourceUtil.getIdentifier("eplay_l_friend_search", "layout");
    public static int eplay_l_friend_recommend = ResourceUtil.getIdentifier("eplay_l_friend_recommend", "layout");
    public static int eplay_l_friend_recommend_item = ResourceUtil.getIdentifier("eplay_l_friend_recommend_item",
            "layout");
    /**
     * Initializers run from top to bottom, but none of them reads another field. The declaration
     * order therefore decides only the sequence of getIdentifier calls, not any value.
     */
    public static int eplay_l_home_page = ResourceUtil.getIdentifier("eplay_l_home_page", "layout");
    public static int eplay_l_post_list_type = ResourceUtil.getIdentifier("eplay_l_post_list_type", "layout");
    public static int eplay_l_post_list_top = ResourceUtil.getIdentifier("eplay_l_post_list_top", "layout");
    public static int eplay_l_post_list_normal = ResourceUtil.getIdentifier("eplay_l_post_list_normal", "layout");
    public static int eplay_l_post_list_refined = ResourceUtil.getIdentifier("eplay_l_post_list_refined",
            "layout");
    public static int eplay_l_post_list_no_image = ResourceUtil.getIdentifier("eplay_l_post_list_no_image",
            "layout");
    public static int eplay_view_list_view_divider = ResourceUtil.getIdentifier("eplay_view_list_view_divider",
            "layout");
    public static int eplay_view_list_view_foot = ResourceUtil.getIdentifier("eplay_view_list_view_foot", "layout");
    public static int eplay_view_list_view_head = ResourceUtil.getIdentifier("eplay_view_list_view_head", "layout");
    public static int eplay_l_post_content_replys = ResourceUtil.getIdentifier("eplay_l_post_content_replys",
            "layout");
    public static int eplay_l_post_content_post = ResourceUtil.getIdentifier("eplay_l_post_content_post",
            "layout");

    /**
     * The blank lines between groups are only visual. Fields on both sides of a blank line are set
     * in the same single initialization pass.
     */
    public static int eplay_item_in_assets_grid_view = ResourceUtil.getIdentifier("eplay_item_in_assets_grid_view",
            "layout");
    public static int eplay_item_in_local_grid_view = ResourceUtil.getIdentifier("eplay_item_in_local_grid_view",
            "layout");
    public static int eplay_item_pager_image = ResourceUtil.getIdentifier("eplay_item_pager_image", "layout");

    public static int eplay_dialog_confirm = ResourceUtil.getIdentifier("eplay_dialog_confirm", "layout");

    public static int eplay_dialog_image_crop = ResourceUtil.getIdentifier("eplay_dialog_image_crop", "layout");
    public static int eplay_crop_image_view = ResourceUtil.getIdentifier("eplay_crop_image_view", "layout");
    public static int eplay_dialog_image_select = ResourceUtil.getIdentifier("eplay_dialog_image_select", "layout");
    public static int eplay_dialog_image_preview = ResourceUtil.getIdentifier("eplay_dialog_image_preview", "layout");
    public static int eplay_view_pager_item_in_image_preview = ResourceUtil.getIdentifier(
            "eplay_view_pager_item_in_image_preview", "layout");

    /**
     * A caller that copies one of these ints into its own field keeps the value it read at that
     * moment. A later assignment to the field here is not seen through that copy.
     */
    public static int eplay_g_loading = ResourceUtil.getIdentifier("eplay_g_loading", "layout");
    public static int eplay_g_loading_failed = ResourceUtil.getIdentifier("eplay_g_loading_failed", "layout");
    public static int eplay_g_empty = ResourceUtil.getIdentifier("eplay_g_empty", "layout");
    public static int eplay_g_sending = ResourceUtil.getIdentifier("eplay_g_sending", "layout");

    public static int eplay_view_search_bar = ResourceUtil.getIdentifier("eplay_view_search_bar", "layout");

    public static int eplay_widget_post_type_with_image = ResourceUtil.getIdentifier("eplay_widget_post_type_with_image",
            "layout");
    public static int eplay_widget_post_type_no_image = ResourceUtil.getIdentifier("eplay_widget_post_type_no_image",
            "layout");
    public static int eplay_widget_add_image = ResourceUtil.getIdentifier("eplay_widget_add_image", "layout");
    public static int eplay_widget_home_page_1 = ResourceUtil.getIdentifier("eplay_widget_home_page_1", "layout");
    public static int eplay_widget_home_page_2 = ResourceUtil.getIdentifier("eplay_widget_home_page_2", "layout");
    public static int eplay_widget_home_page_3 = ResourceUtil.getIdentifier("eplay_widget_home_page_3", "layout");
    public static int eplay_widget_home_page_4 = ResourceUtil.getIdentifier("eplay_widget_home_page_4", "layout");
    /**
     * If getIdentifier throws for this or any other entry, initialization of the whole class
     * fails. The first use gets an ExceptionInInitializerError and each later use a
     * NoClassDefFoundError. As a result, even fields set before the failing line can no longer be
     * read.
     */
    public static int eplay_toast = ResourceUtil.getIdentifier("eplay_toast", "layout");

    public static int eplay_pop_user_menu = ResourceUtil.getIdentifier("eplay_pop_user_menu", "layout");
    public static int eplay_pop_image_save = ResourceUtil.getIdentifier("eplay_pop_image_save", "layout");
    public static int eplay_pop_image_bucket_select = ResourceUtil.getIdentifier("eplay_pop_image_bucket_select",
            "layout");
    public static int eplay_pop_image_bucket_select_item = ResourceUtil.getIdentifier(
            "eplay_pop_image_bucket_select_item", "layout");
    public static int eplay_pop_post_type = ResourceUtil.getIdentifier("eplay_pop_post_type",
            "layout");
    public static int eplay_pop_post_type_item = ResourceUtil.getIdentifier("eplay_pop_post_type_item",
            "layout");
    public static int eplay_pop_post_operations = ResourceUtil.getIdentifier("eplay_pop_post_operations",
            "layout");

    /**
     * include_viewpager is the only entry here whose name does not start with eplay_. The lookup
     * uses the literal exactly as written, so no prefix is added to it.
     */
    public static int include_viewpager = ResourceUtil.getIdentifier("include_viewpager",
            "layout");
    
    /**
     * These fields are not constant expressions, so they cannot be switch case labels or
     * annotation values. Compare them with if chains instead.
     */
    public static int eplay_view_community_rule = ResourceUtil.getIdentifier("eplay_view_community_rule",
            "layout");

}
