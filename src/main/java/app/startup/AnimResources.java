/*
 * Holds a fixed table of named int constants for other code to refer to by name; the class has no
 * other behaviour and is final. The 44 values run in unbroken steps of one, from 2130771968 on the
 * first entry to 2130772011 on the last, in the alphabetical order of their names.
 */
package app.startup;

final public class AnimResources {

    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads
     * it; a changed value only reaches those classes once they are recompiled.
     */
    final public static int abc_fade_in=2130771968;
    final public static int abc_fade_out=2130771969;
    final public static int abc_grow_fade_in_from_bottom=2130771970;
    final public static int abc_popup_enter=2130771971;
    final public static int abc_popup_exit=2130771972;
    final public static int abc_shrink_fade_out_from_bottom=2130771973;
    final public static int abc_slide_in_bottom=2130771974;
    final public static int abc_slide_in_top=2130771975;
    final public static int abc_slide_out_bottom=2130771976;
    final public static int abc_slide_out_top=2130771977;
    final public static int abc_tooltip_enter=2130771978;
    final public static int abc_tooltip_exit=2130771979;
    final public static int design_bottom_sheet_slide_in=2130771980;
    final public static int design_bottom_sheet_slide_out=2130771981;
    final public static int design_snackbar_in=2130771982;
    final public static int design_snackbar_out=2130771983;
    final public static int enter_bottom=2130771984;
    final public static int enter_left=2130771985;
    final public static int enter_right=2130771986;
    final public static int enter_top=2130771987;
    final public static int fade_in=2130771988;
    final public static int fade_out=2130771989;
    final public static int flipin=2130771990;
    final public static int flipin_reverse=2130771991;
    final public static int flipout=2130771992;
    final public static int flipout_reverse=2130771993;
    final public static int fragment_close_enter=2130771994;
    final public static int fragment_close_exit=2130771995;
    final public static int fragment_fade_enter=2130771996;
    final public static int fragment_fade_exit=2130771997;
    final public static int fragment_fast_out_extra_slow_in=2130771998;
    final public static int fragment_open_enter=2130771999;
    final public static int fragment_open_exit=2130772000;
    final public static int leave_bottom=2130772001;
    final public static int leave_left=2130772002;
    final public static int leave_right=2130772003;
    final public static int leave_top=2130772004;
    final public static int none_anim=2130772005;
    final public static int push_up_in=2130772006;
    final public static int push_up_out=2130772007;
    final public static int search_enter_top=2130772008;
    final public static int window_fade_in=2130772009;
    final public static int window_fade_out=2130772010;
    /**
     * The values stay one apart and distinct only while a new entry takes a value not already
     * used; the next in sequence would be 2130772012.
     */
    final public static int zoom_in=2130772011;
}
