package com.telnevio.communitylib;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int ring = 2131755009;
    }

    public static final class string {
        public static final int camera_temp_file_error_easy_photos = 2131820633;
        public static final int cancel_easy_photos = 2131820635;
        public static final int done_easy_photos = 2131820990;
        public static final int edit_easy_photos = 2131820993;
        public static final int empty_easy_photos = 2131820994;
        public static final int gif_easy_photos = 2131821248;
        public static final int msg_no_camera_easy_photos = 2131821349;
        public static final int no_photos_easy_photos = 2131821429;
        public static final int no_videos_easy_photos = 2131821431;
        public static final int original_easy_photos = 2131821442;
        public static final int permissions_again_easy_photos = 2131821454;
        public static final int permissions_die_easy_photos = 2131821455;
        public static final int picture_selection_easy_photos = 2131821456;
        public static final int preview_current_number_easy_photos = 2131821470;
        public static final int puzzle_easy_photos = 2131821475;
        public static final int samsung = 2131821493;
        public static final int select_puzzle_photos = 2131821508;
        public static final int selector_action_done_easy_photos = 2131821509;
        public static final int selector_easy_photos = 2131821510;
        public static final int selector_folder_all_easy_photos = 2131821511;
        public static final int selector_folder_all_video_photo_easy_photos = 2131821512;
        public static final int selector_folder_video_easy_photos = 2131821513;
        public static final int selector_image_size_error_easy_photos = 2131821514;
        public static final int selector_image_type_error_easy_photos = 2131821515;
        public static final int selector_permission_error_easy_photos = 2131821516;
        public static final int selector_preview_easy_photos = 2131821517;
        public static final int selector_reach_max_hint_easy_photos = 2131821518;
        public static final int selector_reach_max_image_hint_easy_photos = 2131821519;
        public static final int selector_reach_max_video_hint_easy_photos = 2131821520;
        public static final int selector_single_type_hint_easy_photos = 2131821521;
        public static final int template_easy_photos = 2131821545;
        public static final int text_sticker_date_easy_photos = 2131821546;
        public static final int text_sticker_easy_photos = 2131821547;
        public static final int text_sticker_hint_easy_photos = 2131821548;
        public static final int text_sticker_hint_name_easy_photos = 2131821549;
        public static final int video_easy_photos = 2131821591;
        public static final int video_selection_easy_photos = 2131821593;
    }
}
