/*
 * Maps view names to integer identifiers, one public static int field per name, so that code can
 * refer to views by name instead of by raw numbers.
 */
package dev.seldaria.jellyfin;

public abstract class R$id {
    public static int back_button = 2131361893;
    /**
     * The btn_ entries name the player's buttons, from the audio track button through the unlock
     * button.
     */
    public static int btn_audio_track = 2131361907;
    public static int btn_lockview = 2131361908;
    public static int btn_pip = 2131361909;
    public static int btn_skip_segment = 2131361910;
    public static int btn_speed = 2131361911;
    public static int btn_subtitle = 2131361912;
    public static int btn_unlock = 2131361913;
    public static int exo_controller = 2131362015;
    public static int exo_progress = 2131362041;
    /**
     * Gesture feedback ids come in sets of layout, image and text; brightness and volume also have
     * a progress bar id, and speed has none.
     */
    public static int gesture_brightness_image = 2131362081;
    public static int gesture_brightness_layout = 2131362082;
    public static int gesture_brightness_progress_bar = 2131362083;
    public static int gesture_brightness_text = 2131362084;
    public static int gesture_speed_image = 2131362085;
    public static int gesture_speed_layout = 2131362086;
    public static int gesture_speed_text = 2131362087;
    public static int gesture_volume_image = 2131362088;
    public static int gesture_volume_layout = 2131362089;
    public static int gesture_volume_progress_bar = 2131362090;
    public static int gesture_volume_text = 2131362091;
    /**
     * There are three ripple image ids, one each for the fast-forward, playback and rewind
     * animations.
     */
    public static int image_ffwd_animation_ripple = 2131362118;
    public static int image_playback_animation_ripple = 2131362119;
    public static int image_preview = 2131362120;
    public static int image_rewind_animation_ripple = 2131362121;
    public static int locked_player_view = 2131362147;
    public static int player_controls = 2131362274;
    public static int player_view = 2131362275;
    /**
     * The scrubber has three ids: a layout, a text and a trickplay view.
     */
    public static int progress_scrubber_layout = 2131362282;
    public static int progress_scrubber_text = 2131362283;
    public static int progress_scrubber_trickplay = 2131362284;
    public static int space_pip = 2131362337;
    public static int video_name = 2131362428;
}
