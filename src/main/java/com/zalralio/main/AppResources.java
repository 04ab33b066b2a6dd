/*
 * Holds the app's integer resource identifiers, sorted into static nested classes by kind:
 * strings, arrays, custom attributes, colors, drawables, fonts, view ids, layouts, styles,
 * animations, XML files and styleable attribute sets. Nothing here computes or loads anything.
 * Callers read a field such as AppResources.string.app_name and pass the int to the resource
 * lookup that needs it. The groups are linked only in styleable, whose int arrays repeat every
 * value from attr and whose companion index fields point into those arrays. Every field has a
 * literal initializer or none at all, so no call order or setup step is needed before reading.
 */
package com.zalralio.main;

/**
 * Final, with a private constructor as its only constructor, so nothing outside can subclass or
 * create it. Every member is a static field inside one of the static nested classes, reached
 * through the class name.
 */
public final class AppResources {

    /**
     * Empty and private. The nested classes are static, so reading any field never needs an
     * AppResources object.
     */
    private AppResources() {
        // no instance
    }

    /**
     * Identifiers of text strings. Each field is public static but not final, so none is a
     * compile-time constant. That means none can be a switch case label or an annotation element,
     * and each is read at run time rather than copied into the calling code. An assignment made
     * anywhere would therefore change the value seen by every reader.
     */
    public static final class string {
        /**
         * Private, so this nested class serves only as a namespace. The same private constructor
         * pattern repeats in each group below.
         */
        private string() {}
        /**
         * Treat the int as an opaque key. Compare it only for equality and pass it unchanged to a
         * lookup. Don't do arithmetic on it, and don't read meaning into how it relates to other
         * values. Declaration order here does not follow numeric order. Every initializer is a
         * literal that refers to no other field, so reordering lines changes nothing.
         */
        public static int anything_you_want_to_say = 2131886150;
        public static int my_character = 2131886603;
        /**
         * app_name (2131886151) and anything_you_want_to_say (2131886150) differ by one, yet
         * nothing ties the two together. How close two keys are says nothing about how their texts
         * relate.
         */
        public static int app_name = 2131886151;
        public static int about_note = 2131886125;
        public static int chat = 2131886196;
        public static int signup_note = 2131886694;
        public static int account = 2131886126;
        public static int copy = 2131886265;
        public static int send_success = 2131886690;
        public static int report = 2131886663;
        public static int report_role = 2131886666;
        public static int cancel = 2131886192;
        public static int send_failed = 2131886689;
        public static int report_content = 2131886664;
        public static int create_custom_character = 2131886298;
        public static int terms = 2131886708;
        public static int terms_of_service = 2131886709;
        public static int favorite = 2131886387;
        public static int no_favorite_characters = 2131886623;
        public static int upload_image_failed = 2131886733;
        public static int report_failed = 2131886665;
        public static int report_successful = 2131886667;
        public static int feedback = 2131886388;
        public static int about_me = 2131886124;
        public static int submit = 2131886702;
        public static int new_version_is_downloading = 2131886619;
        public static int language = 2131886424;
        /**
         * en sits at 2131886315, zh_rtw at 2131886745 and jp further down at 2131886423. These are
         * three unrelated keys, so picking among them must go through the fields by name, not
         * through any numeric range.
         */
        public static int en = 2131886315;
        public static int zh_rtw = 2131886745;
        public static int ok = 2131886629;
        public static int success = 2131886704;
        public static int delete_account = 2131886304;
        /**
         * A Java identifier cannot begin with a digit. This name, _2_if_you_confirm... on the next
         * line and _30_day below all therefore start with an underscore, and every reference must
         * include it.
         */
        public static int _1_deleting_an_account_is_irreversible_and_you_will_not_be_able_to_use_the_account_to_enjoy_products_and_services_please_be_careful = 2131886094;
        public static int _2_if_you_confirm_that_you_want_to_delete_your_account_please_check_your_account_email_and_fill_in_the_verification_code_to_ensure_that_it_is_your_own_action = 2131886095;
        public static int permanently_delete_your_account_and_personal_data = 2131886641;
        public static int _30_day = 2131886096;
        public static int confirm_your_account_email = 2131886261;
        /**
         * Four fields with similar long names (this one, plus the_current_google...,
         * the_member_account_has_been_linked_to_another_google_account and ..._facebook_account
         * further down) each have their own key. Copy the exact identifier, because a near match
         * is a different message or a compile error.
         */
        public static int the_current_facebook_account_is_already_bound_to_another_member_account = 2131886710;
        public static int discard = 2131886308;
        public static int discard_changes_and_go_back = 2131886309;
        public static int are_you_sure_you_want_to_log_out = 2131886166;
        public static int exit = 2131886324;
        public static int member_center = 2131886539;
        public static int exclusive_memory_size = 2131886323;
        public static int body = 2131886175;
        public static int order_date = 2131886631;
        public static int total_text = 2131886718;
        public static int product_name = 2131886654;
        public static int payment_successful = 2131886640;
        public static int order_number = 2131886632;
        public static int available = 2131886170;
        public static int update_available = 2131886731;
        public static int version = 2131886735;
        public static int reminder = 2131886661;
        public static int current_content_requires_purchase = 2131886299;
        public static int buy_now = 2131886183;
        public static int no = 2131886621;
        public static int yes = 2131886740;
        public static int start_chat = 2131886697;
        public static int no_result = 2131886625;
        public static int my_order = 2131886604;
        public static int how_to_use = 2131886417;
        public static int eula_detail = 2131886322;
        public static int email = 2131886311;
        public static int verification_code = 2131886734;
        public static int code_will_send = 2131886237;
        public static int email_address = 2131886312;
        public static int code_send_success = 2131886236;
        public static int login_email_no_exist = 2131886431;
        public static int login_email_exists = 2131886430;
        public static int email_has_send = 2131886313;
        public static int code_is_incorrect_please_enter_the_verification_code_received_by_your_email = 2131886235;
        public static int login = 2131886428;
        public static int guest_pay_success = 2131886404;
        public static int logout_out_toast = 2131886440;
        public static int unsupported_image_format = 2131886729;
        public static int age = 2131886129;
        public static int choose_role = 2131886228;
        public static int next = 2131886620;
        public static int personal_information = 2131886642;
        public static int your_password_has_been_changed_please_login_again = 2131886744;
        public static int policy = 2131886647;
        public static int login_policy_eula = 2131886435;
        public static int complete_the_sentence_by_specifying = 2131886258;
        public static int roaming_character_chat_logs = 2131886673;
        public static int reply = 2131886662;
        public static int guys = 2131886408;
        public static int girls = 2131886395;
        /**
         * login_pwd_valid (2131886439), login_pwd_confirm_valid (2131886438), login_psw_valid
         * (2131886437) and login_psw_length_valid (2131886436) are four separate keys. Their names
         * differ by only a letter or a word, so wiring the wrong one still compiles but fetches
         * different text.
         */
        public static int login_pwd_valid = 2131886439;
        /**
         * The name is spelled psw_contans_special. References must use that exact spelling.
         */
        public static int psw_contans_special = 2131886657;
        public static int login_pwd_confirm_valid = 2131886438;
        public static int account_email = 2131886127;
        public static int login_email_valid = 2131886432;
        public static int password = 2131886633;
        public static int login_psw_valid = 2131886437;
        public static int first_name = 2131886389;
        public static int last_name = 2131886425;
        public static int bind_account_id = 2131886172;
        public static int check = 2131886225;
        public static int update = 2131886730;
        public static int retry = 2131886670;
        public static int try_again = 2131886719;
        public static int under_review = 2131886721;
        public static int review_failed = 2131886671;
        public static int content_sensitive = 2131886263;
        public static int assets_load_more_tip = 2131886167;
        public static int create_character = 2131886297;
        public static int profile_image = 2131886655;
        public static int save = 2131886674;
        public static int bio = 2131886174;
        public static int choose_your_plan = 2131886229;
        public static int how_to_cancel_subscript = 2131886416;
        public static int auto_renewal_text = 2131886168;
        public static int unlock_now = 2131886728;
        public static int subscribe = 2131886703;
        public static int premium_benefits = 2131886649;
        public static int unlimited_voice_messages = 2131886727;
        public static int unlimited_preview_videos = 2131886723;
        public static int unlimited_prompt_association = 2131886724;
        public static int better_ai_model_and_free_coins_for_each_renewal = 2131886171;
        public static int weekly_recommendations_for_new_characters = 2131886737;
        /**
         * A separate key from choose_your_plan (2131886229 against 2131886230). The two are not
         * aliases, so swapping one for the other changes which text is fetched.
         */
        public static int choose_your_plan2 = 2131886230;
        public static int confirm = 2131886259;
        public static int enter_psw = 2131886317;
        public static int get = 2131886393;
        public static int error_code = 2131886319;
        public static int splash_page_tips = 2131886696;
        public static int unable_to_answer_the_question = 2131886720;
        public static int request_notify = 2131886668;
        public static int all_right = 2131886143;
        public static int no_character_is_currently_created = 2131886622;
        public static int preview_character_videos = 2131886651;
        public static int play_audio_failed = 2131886643;
        public static int network_error = 2131886606;
        /**
         * The singular preview_character_video (2131886650) and the plural
         * preview_character_videos (2131886651) are distinct keys. Check the trailing s when
         * referencing either.
         */
        public static int preview_character_video = 2131886650;
        public static int guest_pay_success_copy_toast = 2131886405;
        public static int pull_down_show_more = 2131886658;
        public static int google_service_not_available = 2131886400;
        public static int pay_cancel = 2131886639;
        public static int create_account = 2131886267;
        public static int log_in = 2131886427;
        public static int login_out = 2131886434;
        public static int an_account_will_be_automatically_created_if_you_haven_t_registered_yet = 2131886144;
        public static int or = 2131886630;
        public static int sign_up = 2131886693;
        public static int reset_psw = 2131886669;
        public static int new_password = 2131886607;
        public static int confirm_password = 2131886260;
        public static int google_call_fast = 2131886398;
        /**
         * The create_ai_role_ fields from here to create_ai_role_permission_bottom_sheet_title run
         * in name order, with values rising by one from 2131886268 to 2131886296, which makes 29
         * entries. That pattern belongs to the present values only. Look each one up by field
         * rather than stepping through the range.
         */
        public static int create_ai_role_bottom_sheet_subtitle = 2131886268;
        public static int create_ai_role_bottom_sheet_title = 2131886269;
        public static int create_ai_role_page_btn_ai_generation = 2131886270;
        public static int create_ai_role_page_btn_ai_inspiration = 2131886271;
        public static int create_ai_role_page_btn_create = 2131886272;
        public static int create_ai_role_page_btn_more_setting = 2131886273;
        public static int create_ai_role_page_btn_upload = 2131886274;
        public static int create_ai_role_page_cell_character_image = 2131886275;
        public static int create_ai_role_page_cell_character_image_tips = 2131886276;
        public static int create_ai_role_page_cell_character_introduction = 2131886277;
        public static int create_ai_role_page_cell_character_introduction_placeholder = 2131886278;
        public static int create_ai_role_page_cell_desc = 2131886279;
        public static int create_ai_role_page_cell_desc_optimize = 2131886280;
        public static int create_ai_role_page_cell_desc_placeholder = 2131886281;
        public static int create_ai_role_page_cell_name = 2131886282;
        public static int create_ai_role_page_cell_name_placeholder = 2131886283;
        public static int create_ai_role_page_cell_opening_remarks = 2131886284;
        public static int create_ai_role_page_cell_opening_remarks_placeholder = 2131886285;
        public static int create_ai_role_page_cell_personality = 2131886286;
        public static int create_ai_role_page_cell_personality_placeholder = 2131886287;
        public static int create_ai_role_page_cell_voice = 2131886288;
        public static int create_ai_role_page_check_content_tips = 2131886289;
        public static int create_ai_role_page_remain_dialog_content = 2131886290;
        public static int create_ai_role_page_select_tag_bottom_sheet_title = 2131886291;
        public static int create_ai_role_page_title = 2131886292;
        public static int create_ai_role_permission_bottom_sheet_selection_private = 2131886293;
        public static int create_ai_role_permission_bottom_sheet_selection_public = 2131886294;
        public static int create_ai_role_permission_bottom_sheet_tips = 2131886295;
        public static int create_ai_role_permission_bottom_sheet_title = 2131886296;
        public static int no_free_trials = 2131886624;
        public static int unlimited_text_messages = 2131886725;
        public static int number_of_free_trials = 2131886628;
        public static int upgrade = 2131886732;
        public static int free = 2131886390;
        public static int disabled = 2131886307;
        public static int the_current_google_account_is_already_bound_to_another_member_account = 2131886711;
        public static int the_member_account_has_been_linked_to_another_google_account = 2131886713;
        public static int the_member_account_has_been_linked_to_another_facebook_account = 2131886712;
        public static int get_100_free = 2131886394;
        /**
         * Field names are case-sensitive. Delete, with a capital D, is its own key (2131886080)
         * and is unrelated to delete_account (2131886304).
         */
        public static int Delete = 2131886080;
        public static int active = 2131886128;
        public static int ai_generation_image_page_ai_desc_failed_tips = 2131886130;
        public static int ai_generation_image_page_btn_generate = 2131886131;
        public static int ai_generation_image_page_choose_image_style = 2131886132;
        public static int ai_generation_image_page_coin_not_enough_dialog_tips = 2131886133;
        public static int ai_generation_image_page_image_description = 2131886134;
        public static int ai_generation_image_page_image_description_placeholder = 2131886135;
        public static int ai_image_result_page_fail_dialog_tips = 2131886136;
        public static int ai_image_result_page_loading_progress = 2131886137;
        public static int ai_image_result_page_modify_prompt_dialog_confirm_btn = 2131886138;
        public static int ai_image_result_page_modify_prompt_dialog_textfield_placeholder = 2131886139;
        public static int ai_image_result_page_modify_prompt_dialog_title = 2131886140;
        public static int ai_image_result_page_reminder_dialog_tips = 2131886141;
        /**
         * The name is spelled sussess_gen_image. References must match it exactly, and it is a
         * different key from ai_image_result_page_reminder_dialog_tips just above.
         */
        public static int ai_image_result_page_sussess_gen_image_reminder_dialog_tips = 2131886142;
        public static int anime = 2131886148;
        public static int anonymous = 2131886149;
        public static int bind_another_email = 2131886173;
        public static int buy_benefits = 2131886182;
        public static int buy_privacy_terms_eula = 2131886184;
        public static int chat_example = 2131886197;
        public static int chat_page_chat_content_tips = 2131886198;
        /**
         * Only selections 1 to 3 have a _value partner. Selection 4 has a label field but no
         * chat_page_generate_image_dialog_selection_4_value, so any name built that way has no
         * field here.
         */
        public static int chat_page_generate_image_dialog_selection_1 = 2131886199;
        public static int chat_page_generate_image_dialog_selection_1_value = 2131886200;
        public static int chat_page_generate_image_dialog_selection_2 = 2131886201;
        public static int chat_page_generate_image_dialog_selection_2_value = 2131886202;
        public static int chat_page_generate_image_dialog_selection_3 = 2131886203;
        public static int chat_page_generate_image_dialog_selection_3_value = 2131886204;
        public static int chat_page_generate_image_dialog_selection_4 = 2131886205;
        public static int chat_page_generate_image_dialog_subtitle = 2131886206;
        public static int chat_page_generate_image_dialog_title = 2131886207;
        public static int chat_page_generate_image_failed_tips = 2131886208;
        public static int chat_page_generate_image_help_dialog_rule_content = 2131886209;
        public static int chat_page_generate_image_help_dialog_rule_content_title = 2131886210;
        public static int chat_page_generate_image_help_dialog_tips = 2131886211;
        public static int chat_page_generate_image_help_dialog_title = 2131886212;
        public static int chat_page_generate_image_input_bottom_sheet_prefix = 2131886213;
        public static int chat_page_hold_to_talk = 2131886214;
        public static int chat_page_input_placeholder = 2131886215;
        public static int chat_page_voice_inputting_tips = 2131886216;
        public static int chats_page_chat_dialog_cancel_top_up = 2131886217;
        public static int chats_page_chat_dialog_top_up = 2131886218;
        public static int chats_page_del_chat_dialog_del_tip = 2131886219;
        public static int chats_page_del_chat_dialog_del_tip_content = 2131886220;
        public static int chats_page_empty_chats_content = 2131886221;
        public static int chats_page_explore_btn_text = 2131886222;
        public static int chats_page_random_match_btn_text = 2131886223;
        public static int chats_page_title = 2131886224;
        public static int check_for_updates = 2131886226;
        public static int checked_that_the_email_has_bound_to_another_google = 2131886227;
        public static int click_again_exit = 2131886232;
        public static int coin = 2131886238;
        public static int contact_support = 2131886262;
        public static int continue_with_google = 2131886264;
        /**
         * A different key from premium (2131886648) further down. The two names share a word but
         * not a value.
         */
        public static int zalralio_premium = 2131886300;
        public static int empty_code = 2131886314;
        public static int enter_email = 2131886316;
        public static int eula = 2131886321;
        public static int expires_title = 2131886377;
        public static int explore_page_all_tags = 2131886378;
        public static int explore_tag_hot = 2131886379;
        public static int explore_tag_new = 2131886380;
        public static int generate_images = 2131886392;
        public static int got_it = 2131886402;
        public static int guest_order_info = 2131886403;
        public static int guest_pay_success_password = 2131886406;
        public static int guest_pay_success_tips = 2131886407;
        public static int home_page_created_from_users_sub_title = 2131886410;
        public static int home_page_created_from_users_title = 2131886411;
        public static int home_page_daily_featured_sub_title = 2131886412;
        public static int home_page_daily_featured_title = 2131886413;
        public static int home_page_role_list_footer = 2131886414;
        public static int home_page_search_placeholder = 2131886415;
        public static int ip_not_available = 2131886421;
        public static int jp = 2131886423;
        /**
         * The name is spelled lincese. The drawable group has a matching ic_select_lincese, and
         * both spellings must be kept exactly as written.
         */
        public static int lincese = 2131886426;
        public static int login_already_account = 2131886429;
        public static int login_forgot_password = 2131886433;
        public static int login_psw_length_valid = 2131886436;
        public static int main_page_module_chats = 2131886513;
        public static int main_page_module_explore = 2131886514;
        public static int main_page_module_home = 2131886515;
        public static int main_page_module_my = 2131886516;
        public static int my_assets = 2131886602;
        /**
         * The three age choices (age_16_18, age_18, age_below_16) are separate keys declared in
         * name order. Their values rise from 2131886608 to 2131886610, but the value order says
         * nothing about the ages themselves.
         */
        public static int new_user_info_select_page_age_16_18 = 2131886608;
        public static int new_user_info_select_page_age_18 = 2131886609;
        public static int new_user_info_select_page_age_below_16 = 2131886610;
        public static int new_user_info_select_page_content = 2131886611;
        public static int new_user_info_select_page_female = 2131886612;
        public static int new_user_info_select_page_male = 2131886613;
        public static int new_user_info_select_page_non_binary = 2131886614;
        public static int new_user_info_select_page_submit_btn_sub_text = 2131886615;
        public static int new_user_info_select_page_submit_btn_text = 2131886616;
        public static int new_user_info_select_page_title = 2131886617;
        public static int new_version = 2131886618;
        public static int please_enter_an_account_email_you_want_to_bind = 2131886644;
        public static int please_enter_the_correct_password = 2131886645;
        public static int please_login = 2131886646;
        public static int premium = 2131886648;
        public static int privacy_agreement_dialog_accept_btn_text = 2131886652;
        public static int privacy_agreement_dialog_content = 2131886653;
        public static int review_passed = 2131886672;
        public static int see_her_private_content = 2131886680;
        /**
         * The select_voice_page_ fields follow the same pattern: age and tab labels each get their
         * own key, and none is derived from another.
         */
        public static int select_voice_page_age_adult = 2131886681;
        public static int select_voice_page_age_child = 2131886682;
        public static int select_voice_page_age_old = 2131886683;
        public static int select_voice_page_tab_female_voice = 2131886684;
        public static int select_voice_page_tab_male_voice = 2131886685;
        public static int select_voice_page_tab_recommended = 2131886686;
        public static int select_voice_page_title = 2131886687;
        public static int tip_email_has_rights = 2131886714;
        public static int to_ensure_the_security_of_your_account_please_enter_the_password_of_the_account_email_to_confirm_the_binding = 2131886715;
        public static int unlimited = 2131886722;
        public static int unlimited_voice_listening = 2131886726;
        public static int we_are_always_looking_for_inspirations = 2131886736;
        public static int what_is_new = 2131886738;
        public static int will_expire = 2131886739;
        public static int your_account_has_been_successfully_deleted = 2131886741;
        public static int your_account_still_has_valid_rights = 2131886742;
        /**
         * Last string key in the group. A new string needs its own field with its own value here,
         * because no entry is computed from the others.
         */
        public static int your_email = 2131886743;
    }

    /**
     * Identifiers of array resources. The field holds only an int key, not the array's elements,
     * which must be loaded through that key.
     */
    public static final class array {
        private array() {}
        /**
         * The only field in this group.
         */
        public static int recommend_mail_box = 2130903041;
    }

    /**
     * Identifiers of custom attributes. Each of the six values here reappears as an element of a
     * styleable array at the end of this class. Changing a value here without changing the
     * matching element there leaves the two disagreeing.
     */
    public static final class attr {
        private attr() {}
        /**
         * clickedBackground (2130968806), countdownText (2130968933) and countdownTime
         * (2130968934) fill positions 1, 2 and 3 of styleable.VerifyCodeButton.
         */
        public static int clickedBackground = 2130968806;
        public static int countdownText = 2130968933;
        public static int countdownTime = 2130968934;
        /**
         * maxHeight (2130969413) is the only element of styleable.MaxHeightRecyclerView, while
         * myMaxHeight (2130969482) is the only element of styleable.MaxHeightNestedScrollView. The
         * two similar names are not interchangeable.
         */
        public static int maxHeight = 2130969413;
        public static int myMaxHeight = 2130969482;
        /**
         * typeface (2130969912) is the only element of styleable.InterBlackTextView.
         */
        public static int typeface = 2130969912;
    }

    /**
     * Identifiers of colors. The blank lines below group fields for reading only; the compiler
     * ignores them, and no field depends on the group it sits in.
     */
    public static final class color {
        private color() {}
        /**
         * The colorX names from here to colorButtonSecondaryNormal are keys like any other.
         * colorButtonSecondaryNormal is declared after colorButtonSecondaryPressed, although its
         * value is lower, which again shows that declaration order carries no meaning.
         */
        public static int colorPrimary = 2131099706;
        public static int colorTextPrimary = 2131099708;
        public static int colorTextPrimaryVariant = 2131099709;
        public static int colorTextAccent = 2131099707;
        public static int colorViewBackground = 2131099710;
        public static int colorLinePrimary = 2131099705;
        public static int colorButtonPrimaryDisabled = 2131099700;
        public static int colorButtonPrimaryPressed = 2131099701;
        public static int colorButtonSecondaryDisabled = 2131099702;
        public static int colorButtonSecondaryPressed = 2131099704;
        public static int colorButtonSecondaryNormal = 2131099703;
        public static int white = 2131100530;
        public static int white10 = 2131100531;
        public static int white12 = 2131100532;
        public static int white50 = 2131100533;
        public static int white70 = 2131100534;
        public static int white80 = 2131100535;
        /**
         * Shares the name black with id.black (2131361895) but has its own value. The enclosing
         * group decides which one is meant, so always write the class qualifier.
         */
        public static int black = 2131099681;
        public static int transparent = 2131100527;

        /**
         * The int on each line is the identifier. The characters after color_ in the name are not
         * derived from it and cannot be computed from it. Look a color up by its field and never
         * by assembling a name.
         */
        public static int color_155DF8 = 2131099717;
        public static int color_2B166C = 2131099727;
        public static int color_13007B = 2131099715;

        public static int color_A98EF6 = 2131099774;
        public static int color_AC78FF = 2131099775;
        public static int color_B2FFFFFF = 2131099777;
        public static int color_F4A0FF = 2131099798;
        public static int color_DD6FFF = 2131099787;
        public static int color_D64FFF = 2131099783;
        public static int color_642EE5 = 2131099747;
        public static int color_F343A1 = 2131099796;

        public static int color_2BD46F = 2131099729;
        public static int color_1AB823 = 2131099720;

        public static int color_FF9943 = 2131099806;
        public static int color_FA3F3F = 2131099799;
        public static int color_D9011C = 2131099785;
        public static int color_FB8920 = 2131099801;
        public static int color_6A2D0E = 2131099751;

        public static int color_232328 = 2131099724;
        public static int color_101015 = 2131099712;
        public static int color_19191E = 2131099718;
        public static int color_111118 = 2131099713;
        public static int color_0D1116 = 2131099711;

        public static int color_33DE5892 = 2131099734;
        public static int color_4D416B50 = 2131099740;
        public static int color_4DFFFFFF = 2131099741;
        public static int color_4E65FF = 2131099742;
        public static int color_7567C4 = 2131099755;
        public static int color_73331A = 2131099753;
        public static int color_8837CA = 2131099764;
        public static int color_483795 = 2131099738;
        public static int color_392A55 = 2131099736;

        public static int color_F2F2F2 = 2131099795;
        public static int color_ECECEC = 2131099793;
        public static int color_D9D9D9 = 2131099786;

        public static int color_ACACAC = 2131099776;
        public static int color_B8B8B8 = 2131099778;
        public static int color_D3D3D3 = 2131099782;
        public static int color_999999 = 2131099769;
        public static int color_828589 = 2131099763;
        public static int color_8A8C91 = 2131099765;
        public static int color_303035 = 2131099732;
        public static int color_323436 = 2131099733;
        public static int color_39393C = 2131099737;
        public static int color_E4E0EB = 2131099789;
        public static int color_ECEBED = 2131099792;
        public static int color_A4A4A4 = 2131099772;
        public static int color_D8BAC5 = 2131099784;
        public static int color_121118 = 2131099714;
        public static int color_13111B = 2131099716;
        public static int color_1A000000 = 2131099719;
        public static int color_1AFFFFFF = 2131099721;
        public static int color_1E173D = 2131099722;
        public static int color_1FFFFFFF = 2131099723;
        public static int color_2A272F = 2131099725;
        public static int color_2A2734 = 2131099726;
        public static int color_2B2B30 = 2131099728;
        public static int color_2E2A33 = 2131099730;
        public static int color_2E2E2E = 2131099731;
        public static int color_33F2F2F2 = 2131099735;
        public static int color_4D000000 = 2131099739;
        /**
         * color_4b4b51 uses lowercase letters, as do color_6c6c6c, color_8c67f2, color_9568f7,
         * color_dbdbdb and color_dc68ff. Names are case-sensitive, so writing any of them in
         * capitals will not compile.
         */
        public static int color_4b4b51 = 2131099743;
        public static int color_504C58 = 2131099744;
        public static int color_554FFF = 2131099745;
        public static int color_595864 = 2131099746;
        public static int color_665A3599 = 2131099748;
        public static int color_66FFFFFF = 2131099749;
        public static int color_684EFF = 2131099750;
        public static int color_6c6c6c = 2131099752;
        public static int color_747474 = 2131099754;
        public static int color_7D3EFE = 2131099756;
        public static int color_804603 = 2131099757;
        public static int color_807D3EFE = 2131099758;
        public static int color_80858E = 2131099759;
        public static int color_80EA558B = 2131099760;
        public static int color_80FFFFFF = 2131099761;
        public static int color_816BFF = 2131099762;
        public static int color_8c67f2 = 2131099766;
        public static int color_924EFF = 2131099767;
        public static int color_9568f7 = 2131099768;
        public static int color_A1A1A1 = 2131099770;
        public static int color_A332FF = 2131099771;
        public static int color_A64E59 = 2131099773;
        public static int color_BC5180 = 2131099779;
        public static int color_BE4EFF = 2131099780;
        public static int color_BF000000 = 2131099781;
        public static int color_E34C86 = 2131099788;
        public static int color_E74E89 = 2131099790;
        public static int color_EA557F = 2131099791;
        public static int color_EE79A0 = 2131099794;
        public static int color_F44548 = 2131099797;
        public static int color_FA6DF2 = 2131099800;
        public static int color_FBBD8A = 2131099802;
        public static int color_FD679B = 2131099803;
        public static int color_FF4444 = 2131099804;
        public static int color_FF5476 = 2131099805;
        public static int color_FFB489 = 2131099807;
        public static int color_FFC3C9 = 2131099808;
        public static int color_FFEBFA = 2131099809;
        public static int color_FFF0F0 = 2131099810;
        public static int color_dbdbdb = 2131099811;
        public static int color_dc68ff = 2131099812;
        /**
         * The only field in this group whose name is neither a colorX nor a color_ name, apart
         * from the plain names near the top.
         */
        public static int press_bg = 2131100504;
    }

    /**
     * Identifiers of drawables. Declaration order is mixed again: ic_add_tag comes first but is
     * not the lowest value. Nothing depends on that order.
     */
    public static final class drawable {
        private drawable() {}
        public static int ic_add_tag = 2131231037;
        public static int ic_buy_hot = 2131231064;
        public static int bg_buy_tip_dialog = 2131230898;
        public static int ic_buy_fore = 2131231063;
        public static int ic_select_coin = 2131231187;
        public static int ic_select_lincese = 2131231188;
        public static int ai_role_guys = 2131230880;
        public static int image_avatar_no_login = 2131231215;
        public static int image_avatar_sex_non = 2131231216;
        public static int ic_bottom_input_complete = 2131231060;
        public static int age_selected_bg = 2131230877;
        public static int sex_un_selected_bg = 2131231304;
        public static int ai_role_girls = 2131230879;
        public static int age_un_selected_bg = 2131230878;
        public static int sex_selected_bg = 2131231303;
        public static int ic_create_ai_role_back = 2131231102;
        public static int ic_arrow_down = 2131231048;
        public static int ic_colorful_bg = 2131231098;
        public static int ic_chat_top_up = 2131231079;
        public static int ic_chats_page_random_match = 2131231083;
        public static int splash_bg = 2131231308;
        public static int ic_contact = 2131231101;
        public static int ic_buy_tip_right = 2131231065;
        public static int ic_refresh = 2131231171;
        /**
         * ic_close (2131231089), ic_close1 (2131231090), ic_close_gray and ic_close_sv are four
         * distinct keys. Choosing among them belongs to the caller, and the digit in ic_close1 is
         * part of the name, not an index.
         */
        public static int ic_close = 2131231089;
        public static int ic_chats_selected = 2131231084;
        public static int ic_order = 2131231161;
        public static int ic_lang = 2131231135;
        public static int ic_buy_close = 2131231062;
        public static int ic_explore_unselected = 2131231118;
        public static int ic_anime_selected = 2131231046;
        public static int ic_anime_def = 2131231045;
        public static int ic_back = 2131231053;
        public static int ic_buy_vip_right = 2131231066;
        public static int ic_collection = 2131231097;
        public static int ic_play = 2131231168;
        public static int ic_header = 2131231126;
        public static int ic_search = 2131231185;
        public static int ic_about = 2131231033;
        public static int ic_voice_unselected = 2131231211;
        public static int ic_report = 2131231175;
        public static int ic_ai_model = 2131231040;
        public static int ic_feedback = 2131231119;
        public static int splash_logo = 2131231309;
        public static int btn_disable_bg = 2131230918;
        public static int ic_buy_bt_top = 2131231061;
        public static int ic_home_unselected = 2131231130;
        public static int ic_chats_unselected = 2131231085;
        public static int ic_guys_unselected = 2131231125;
        public static int ic_header_login = 2131231127;
        public static int bg_vip_state = 2131230913;
        public static int ic_language = 2131231136;
        public static int ic_girls_selected = 2131231121;
        public static int ic_privacy = 2131231169;
        public static int ic_devs_bg = 2131231113;
        public static int ic_terms = 2131231196;
        public static int ic_chats_page_btn_explore = 2131231082;
        public static int ic_info_circle = 2131231131;
        public static int ic_explore_selected = 2131231117;
        public static int ic_common_img = 2131231099;
        public static int ic_subscribe_bg = 2131231191;
        public static int ic_guys_selected = 2131231124;
        public static int ic_girls_unselected = 2131231122;
        public static int ic_chats_del = 2131231081;
        public static int ic_assets = 2131231049;
        public static int ic_ethnicity = 2131231116;
        /**
         * banner_chat and banner_chat_tw, like banner_unlock_vip and banner_unlock_vip_tw, are
         * separate keys. Picking between the two of a pair is up to the code that references them,
         * because nothing here links them.
         */
        public static int banner_chat = 2131230887;
        public static int banner_chat_tw = 2131230888;
        public static int banner_create_role = 2131230889;
        public static int banner_unlock_vip = 2131230890;
        public static int banner_unlock_vip_tw = 2131230891;
        public static int bg_ai_reply_no_free_bg = 2131230892;
        public static int bg_btn_buy = 2131230893;
        public static int bg_btn_coin_buy = 2131230894;
        public static int bg_btn_sub = 2131230895;
        public static int bg_btn_vip_update = 2131230896;
        public static int bg_bug_sv = 2131230897;
        public static int bg_chat_input_bar = 2131230899;
        public static int bg_common_bg_dt = 2131230900;
        public static int bg_common_state = 2131230901;
        public static int bg_google_login = 2131230902;
        public static int bg_how_to_use_btn = 2131230903;
        public static int bg_how_to_use_details = 2131230904;
        public static int bg_login_state = 2131230905;
        public static int bg_me_sv = 2131230906;
        public static int bg_mine = 2131230907;
        public static int bg_mine_about = 2131230908;
        public static int bg_planet = 2131230909;
        public static int bg_save_text = 2131230910;
        public static int bg_under_state = 2131230911;
        public static int bg_update_dialog = 2131230912;
        public static int chat_dialog_title_bg = 2131230923;
        public static int empty_asset = 2131230948;
        public static int home_module_page_bg = 2131231032;
        public static int ic_about_me = 2131231034;
        public static int ic_add_ai_role_tag = 2131231035;
        public static int ic_add_role = 2131231036;
        public static int ic_age = 2131231038;
        public static int ic_ai_gen_img_fail = 2131231039;
        public static int ic_ai_reply_disable = 2131231041;
        public static int ic_ai_reply_enabled = 2131231042;
        public static int ic_ai_role_image_remove = 2131231043;
        public static int ic_ai_tips = 2131231044;
        public static int ic_avatar_common_sv = 2131231050;
        public static int ic_avatar_sv = 2131231051;
        public static int ic_avatar_vip_sv = 2131231052;
        public static int ic_back2 = 2131231054;
        public static int ic_bg_buy = 2131231055;
        public static int ic_bg_not_vip = 2131231056;
        public static int ic_bg_order = 2131231057;
        public static int ic_bg_vip = 2131231058;
        public static int ic_body = 2131231059;
        public static int ic_cancel_acount_success = 2131231073;
        public static int ic_cancel_voice_input = 2131231074;
        public static int ic_cart = 2131231075;
        public static int ic_character_image_help_dialog_coin = 2131231076;
        public static int ic_chat_home_role_card = 2131231077;
        public static int ic_chat_msg_tts = 2131231078;
        public static int ic_chats_cancel_top_up = 2131231080;
        public static int ic_circle_right_sv = 2131231086;
        public static int ic_close1 = 2131231090;
        public static int ic_close_gray = 2131231091;
        public static int ic_close_sv = 2131231092;
        public static int ic_coin = 2131231093;
        public static int ic_coin_flag = 2131231094;
        public static int ic_coin_not_enough = 2131231095;
        public static int ic_collected = 2131231096;
        public static int ic_config_voice = 2131231100;
        public static int ic_create_ai_role_cart = 2131231103;
        public static int ic_create_ai_role_private = 2131231104;
        public static int ic_create_ai_role_public = 2131231105;
        public static int ic_create_ai_role_verified = 2131231106;
        public static int ic_create_ai_role_verified_fail = 2131231107;
        public static int ic_crown_disable = 2131231108;
        public static int ic_crown_enable = 2131231109;
        public static int ic_crystal = 2131231110;
        public static int ic_del_chat_dialog = 2131231111;
        public static int ic_delete_success = 2131231112;
        public static int ic_down_blue = 2131231114;
        public static int ic_edit_image_prompt = 2131231115;
        public static int ic_female = 2131231120;
        public static int ic_google = 2131231123;
        public static int ic_hearts_home_role_card = 2131231128;
        public static int ic_home_selected = 2131231129;
        public static int ic_ip_limit = 2131231132;
        public static int ic_keyboard = 2131231133;
        public static int ic_language_check = 2131231137;
        public static int ic_launcher = 2131231138;
        public static int ic_lock_sv = 2131231139;
        public static int ic_locked = 2131231140;
        public static int ic_login_pwd_hide = 2131231141;
        public static int ic_login_pwd_show = 2131231142;
        public static int ic_male = 2131231146;
        public static int ic_mic_input = 2131231147;
        public static int ic_msg_copy = 2131231148;
        public static int ic_msg_del = 2131231149;
        public static int ic_msg_reply = 2131231150;
        public static int ic_msg_select_popup_top_arrow = 2131231151;
        public static int ic_my_selected = 2131231156;
        public static int ic_my_unselected = 2131231157;
        public static int ic_navigation_selected_line = 2131231158;
        public static int ic_non_binary = 2131231159;
        public static int ic_optimize = 2131231160;
        public static int ic_pause = 2131231165;
        public static int ic_plaint = 2131231166;
        public static int ic_planet_shadow = 2131231167;
        public static int ic_question_circle = 2131231170;
        public static int ic_regenerate_image = 2131231172;
        public static int ic_remove_ai_role_tag = 2131231173;
        public static int ic_reply_close_circle = 2131231174;
        public static int ic_req_chat_img = 2131231176;
        public static int ic_resend_msg = 2131231177;
        /**
         * ic_right_arrow, ic_right_arrow1 and ic_right_arrow2 are three unrelated keys with
         * consecutive values. The trailing digits are part of each name.
         */
        public static int ic_right_arrow = 2131231178;
        public static int ic_right_arrow1 = 2131231179;
        public static int ic_right_arrow2 = 2131231180;
        public static int ic_rights_exclamation = 2131231181;
        public static int ic_role_like = 2131231182;
        public static int ic_role_media_bg = 2131231183;
        public static int ic_role_unlike = 2131231184;
        public static int ic_send_msg = 2131231189;
        public static int ic_send_voice_text = 2131231190;
        public static int ic_success = 2131231192;
        /**
         * These three are the only ic_tag_ fields, and their suffixes are 1, 10 and 3. A name
         * built from any other number, such as ic_tag_2, has no field here.
         */
        public static int ic_tag_1 = 2131231193;
        public static int ic_tag_10 = 2131231194;
        public static int ic_tag_3 = 2131231195;
        public static int ic_top_bar_back = 2131231197;
        public static int ic_uncollect = 2131231198;
        public static int ic_uncollected = 2131231199;
        public static int ic_upgrade_bg = 2131231200;
        public static int ic_upload_image = 2131231201;
        public static int ic_user_create = 2131231202;
        public static int ic_video_msg_play = 2131231203;
        public static int ic_vip = 2131231204;
        public static int ic_vip_img = 2131231205;
        public static int ic_vip_white_ex = 2131231206;
        public static int ic_voice_2_text_down = 2131231207;
        public static int ic_voice_input = 2131231208;
        public static int ic_voice_selected = 2131231209;
        public static int ic_voice_to_text = 2131231210;
        public static int ic_warning = 2131231212;
        public static int ic_white_star = 2131231213;
        public static int image_ai_reply_vip = 2131231214;
        public static int image_chat_item_top_up_bg = 2131231217;
        public static int image_created_from_users = 2131231218;
        public static int image_daily_featured = 2131231219;
        public static int image_empty_chats = 2131231220;
        public static int image_explore_btn_bg = 2131231221;
        public static int image_privacy_agreement_bg = 2131231222;
        public static int image_random_match_btn_bg = 2131231223;
        public static int image_welcome_to_zalralio = 2131231224;
        public static int img_ai_role_placeholder = 2131231225;
        public static int img_empty_orders = 2131231226;
        public static int info_select_page_btn_enable_bg = 2131231227;
        public static int planet_mask = 2131231300;
        public static int progress_bg = 2131231301;
        public static int selector_bg_btn_submit = 2131231302;
        public static int shape_100_white = 2131231305;
        public static int shape_16_white = 2131231306;
        public static int shape_buy_dialog_btn = 2131231307;
        /**
         * vip_state_bg_disable and vip_state_bg_enable are separate keys. Neither one is derived
         * from the other or from bg_vip_state above.
         */
        public static int vip_state_bg_disable = 2131231313;
        public static int vip_state_bg_enable = 2131231314;
    }

    /**
     * Identifiers of fonts. roboto_medium_italic is 2131296264 and roboto_regular is 2131296266;
     * no field here holds 2131296265. That gap is one more reason not to step through font keys
     * arithmetically.
     */
    public static final class font {
        private font() {}
        public static int roboto_black = 2131296256;
        public static int roboto_black_italic = 2131296257;
        public static int roboto_bold = 2131296258;
        public static int roboto_bold_italic = 2131296259;
        public static int roboto_italic = 2131296260;
        public static int roboto_light = 2131296261;
        public static int roboto_light_italic = 2131296262;
        public static int roboto_medium = 2131296263;
        public static int roboto_medium_italic = 2131296264;
        public static int roboto_regular = 2131296266;
        public static int roboto_thin = 2131296267;
        public static int roboto_thin_italic = 2131296268;
    }

    /**
     * Identifiers for individual views. The same word can also name a field in another group:
     * black appears here and in color with different values.
     */
    public static final class id {
        private id() {}
        public static int bold = 2131361897;
        public static int inter = 2131362104;
        public static int black = 2131361895;
        public static int webView = 2131362406;
        public static int progressBar = 2131362234;
        public static int btn_cancel = 2131361909;
        public static int iv_close = 2131362112;
        public static int iv_bg = 2131362111;
        public static int iv_fore = 2131362113;
        /**
         * tv_tip1 to tv_tip4 hold 2131362384 to 2131362387, but tv_tip3 is declared after iv_back,
         * out of sequence. Each is referenced by its own field.
         */
        public static int tv_title = 2131362388;
        public static int tv_tip1 = 2131362384;
        public static int tv_tip2 = 2131362385;
        public static int iv_back = 2131362110;
        public static int tv_tip3 = 2131362386;
        public static int tv_tip4 = 2131362387;
        public static int tv_choose = 2131362381;
        public static int btn_yes = 2131361911;
        public static int tv_buy = 2131362380;
        /**
         * The digit in subLayout1 is part of the name. No other subLayout field exists here.
         */
        public static int subLayout1 = 2131362325;
    }

    /**
     * Identifiers of layouts. Each key names a whole layout, and the id group above holds the keys
     * for views inside layouts.
     */
    public static final class layout {
        private layout() {}
        public static int dialog_require_purchase = 2131558449;
        public static int dialog_config = 2131558448;
        public static int activity_web = 2131558428;
    }

    /**
     * Identifiers of styles. Mixed case and underscores in names such as AppTheme_NoActionBar and
     * Theme_NoTitle_Dialog must be written exactly, because field names are case-sensitive.
     */
    public static final class style {
        private style() {}
        public static int anim_center_in_out = 2131952763;
        public static int Shape12 = 2131951992;
        public static int SplashTheme = 2131952052;
        public static int AppTheme_NoActionBar = 2131951625;
        public static int Theme_NoTitle_Dialog = 2131952276;
        public static int BlackWindowTheme = 2131951900;
    }

    /**
     * Two separate animation keys. dialog_center_in (2130771996) is declared after
     * dialog_center_out (2130771997), and neither value is computed from the other.
     */
    public static final class anim {
        private anim() {}
        public static int dialog_center_out = 2130771997;
        public static int dialog_center_in = 2130771996;
    }

    /**
     * Identifiers of XML resources. Each field is just a key, like the others; the files it names
     * are loaded elsewhere through it.
     */
    public static final class xml {
        private xml() {}
        public static int network_security_config = 2132082692;
        public static int file_paths = 2132082690;
    }

    /**
     * Each int[] lists attribute identifiers, and each companion int field is a position in its
     * array. A styled-attribute lookup, such as Android's obtainStyledAttributes, returns results
     * in the array's order, and the companion index reads one result back. The arrays and index
     * fields are not final, so their values sit only in these initializers.
     */
    public static final class styleable {
        private styleable() {}
        /**
         * A one-element array, so its only valid index is 0.
         */
        public static int[] MaxHeightNestedScrollView = {2130969482};
        /**
         * Has no initializer, so Java sets it to 0. Position 0 holds 2130969482, the same value as
         * attr.myMaxHeight.
         */
        public static int MaxHeightNestedScrollView_myMaxHeight;
        /**
         * One element, 2130969413, equal to attr.maxHeight.
         */
        public static int[] MaxHeightRecyclerView = {2130969413};
        /**
         * Also defaults to 0 and selects that single element. An index of 1 or more would be out
         * of range for this array.
         */
        public static int MaxHeightRecyclerView_maxHeight;
        /**
         * One element, 2130969912, equal to attr.typeface.
         */
        public static int[] InterBlackTextView = {2130969912};
        /**
         * Defaults to 0, the position of attr.typeface's value in InterBlackTextView.
         */
        public static int InterBlackTextView_typeface;
        /**
         * Four elements in ascending numeric order. Positions 1 to 3 hold the values of
         * attr.clickedBackground, attr.countdownText and attr.countdownTime. Position 0 holds
         * 16842964, which matches no attr field in this file. Inserting or reordering elements
         * shifts these positions, so the four index fields below must be updated with them.
         */
        public static int[] VerifyCodeButton = {16842964, 2130968806, 2130968933, 2130968934};
        /**
         * Has no initializer, so it defaults to 0 and selects the first element, 16842964.
         */
        public static int VerifyCodeButton_android_background;
        /**
         * Index 1 picks 2130968806, the value of attr.clickedBackground.
         */
        public static int VerifyCodeButton_clickedBackground = 1;
        /**
         * Index 2 picks 2130968933, the value of attr.countdownText.
         */
        public static int VerifyCodeButton_countdownText = 2;
        /**
         * Index 3 picks 2130968934, the value of attr.countdownTime. This is the last valid
         * position, because the array has four elements and index 4 would be out of range.
         */
        public static int VerifyCodeButton_countdownTime = 3;
    }
}
