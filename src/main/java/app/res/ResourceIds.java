/*
 * Gathers integer resource ids, named after action bar, menu, search and layout-mode view parts,
 * as public static final ints. All but three are compile-time constants set where they are
 * declared. cbLoopViewPager, cb_item_tag and loPageTurningPoint are blank finals assigned once in
 * the static block, so their values are read at run time.
 */
package app.res;

public final class ResourceIds {
    /**
     * Inline values are constants that compilers copy into every class using them, so changing one
     * means recompiling those classes as well.
     */
    public static final int action_bar = 2131296333;
    public static final int action_bar_activity_content = 2131296334;
    public static final int action_bar_container = 2131296335;
    public static final int action_bar_root = 2131296336;
    public static final int action_bar_spinner = 2131296337;
    public static final int action_bar_subtitle = 2131296338;
    public static final int action_bar_title = 2131296339;
    public static final int action_context_bar = 2131296341;
    public static final int action_menu_divider = 2131296344;
    public static final int action_menu_presenter = 2131296345;
    public static final int action_mode_bar = 2131296346;
    public static final int action_mode_bar_stub = 2131296347;
    public static final int action_mode_close_button = 2131296348;
    public static final int activity_chooser_view_content = 2131296354;
    public static final int always = 2131296375;
    public static final int beginning = 2131296446;
    /**
     * Declared without a value; Java requires the static block below to assign it exactly once
     * during class initialization.
     */
    public static final int cbLoopViewPager;
    public static final int cb_item_tag;
    public static final int checkbox = 2131296620;
    public static final int collapseActionView = 2131296663;
    public static final int decor_content_parent = 2131296726;
    public static final int default_activity_button = 2131296727;
    public static final int dialog = 2131296735;
    public static final int disableHome = 2131296746;
    public static final int edit_query = 2131296757;
    public static final int end = 2131296779;
    public static final int expand_activities_button = 2131296859;
    public static final int expanded_menu = 2131296860;
    public static final int home = 2131297039;
    public static final int homeAsUp = 2131297040;
    public static final int icon = 2131297053;
    public static final int ifRoom = 2131297056;
    public static final int image = 2131297066;
    public static final int listMode = 2131297415;
    public static final int list_item = 2131297416;
    /**
     * Also a blank final set in the static block, so unlike the inline constants it cannot serve
     * as a switch case label.
     */
    public static final int loPageTurningPoint;
    public static final int middle = 2131298080;
    public static final int never = 2131298140;
    public static final int none = 2131298147;
    public static final int normal = 2131298148;
    public static final int progress_circular = 2131298246;
    public static final int progress_horizontal = 2131298247;
    public static final int radio = 2131298301;
    /**
     * The search ids rise in the same order as their names, as the ids do across the whole class.
     */
    public static final int search_badge = 2131298545;
    public static final int search_bar = 2131298546;
    public static final int search_button = 2131298547;
    public static final int search_close_btn = 2131298548;
    public static final int search_edit_frame = 2131298549;
    public static final int search_go_btn = 2131298551;
    public static final int search_mag_icon = 2131298552;
    public static final int search_plate = 2131298553;
    public static final int search_src_text = 2131298554;
    public static final int search_voice_btn = 2131298557;
    public static final int shortcut = 2131298616;
    public static final int showCustom = 2131298617;
    public static final int showHome = 2131298618;
    public static final int showTitle = 2131298619;
    public static final int split_action_bar = 2131298645;
    public static final int submit_area = 2131298660;
    public static final int tabMode = 2131298669;
    public static final int title = 2131298719;
    public static final int up = 2131299374;
    public static final int useLogo = 2131299377;
    public static final int withText = 2131299507;
    public static final int wrap_content = 2131299512;

    static {
        // Because these are set here rather than at declaration, referencing classes do not copy
        // them in. Each read goes through this class and triggers its initialization first.
        cbLoopViewPager = 2131296576;
        cb_item_tag = 2131296579;
        loPageTurningPoint = 2131297486;
    }
}
