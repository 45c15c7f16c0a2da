/*
 * Holds a flat table of named int constants with no methods or behavior. Most get their value in
 * the declaration and are constant expressions that the compiler copies into any class reading
 * them. Seven are blank finals given values in the static initializer, so readers fetch them from
 * this class at run time, which first runs that initializer.
 */
package app.color;

/**
 * Final with only static fields; callers read values as ViewIds.name and never need an instance.
 */
public final class ViewIds {

    /**
     * Constant expression: a class compiled against this value keeps its own copy, so a change
     * here reaches that class only after it is recompiled too.
     */
    public static final int action_bar = 2131296301;

    public static final int action_bar_activity_content = 2131296302;

    public static final int action_bar_container = 2131296303;

    public static final int action_bar_root = 2131296304;

    public static final int action_bar_spinner = 2131296305;

    public static final int action_bar_subtitle = 2131296306;

    public static final int action_bar_title = 2131296307;

    public static final int action_container = 2131296308;

    public static final int action_context_bar = 2131296309;

    public static final int action_divider = 2131296310;

    public static final int action_image = 2131296311;

    public static final int action_menu_divider = 2131296312;

    public static final int action_menu_presenter = 2131296313;

    public static final int action_mode_bar = 2131296314;

    public static final int action_mode_bar_stub = 2131296315;

    public static final int action_mode_close_button = 2131296316;

    public static final int action_text = 2131296317;

    public static final int actions = 2131296318;

    public static final int activity_chooser_view_content = 2131296319;

    public static final int add = 2131296320;

    public static final int alertTitle = 2131296326;

    /**
     * Blank final: it must be assigned exactly once in the static block below or the class fails
     * to compile, and unlike its neighbours it cannot serve as a switch case label.
     */
    public static final int alphaSeekBar;

    public static final int async = 2131296331;

    public static final int blocking = 2131296335;

    public static final int blueSeekBar;

    public static final int bottom = 2131296337;

    public static final int buttonPanel = 2131296353;

    public static final int checkbox = 2131296365;

    public static final int chronometer = 2131296369;

    /**
     * Its value is read at run time, so code using it where a constant expression is required,
     * such as an annotation value, will not compile.
     */
    public static final int colorView;

    public static final int color_picker_dialog_root = 2131296378;

    public static final int contentPanel = 2131296381;

    public static final int custom = 2131296390;

    public static final int customPanel = 2131296391;

    public static final int decor_content_parent = 2131296395;

    public static final int default_activity_button = 2131296396;

    public static final int edit_query = 2131296410;

    public static final int end = 2131296411;

    public static final int expand_activities_button = 2131296433;

    public static final int expanded_menu = 2131296435;

    public static final int forever = 2131296444;

    /**
     * Reading this blank final from another class triggers initialization of this class, which a
     * read of a constant field does not.
     */
    public static final int greenSeekBar;

    /**
     * An int despite the name; it holds only the number assigned in the static block.
     */
    public static final int hexCode;

    public static final int home = 2131296453;

    public static final int icon = 2131296467;

    public static final int icon_group = 2131296468;

    public static final int image = 2131296471;

    public static final int info = 2131296473;

    public static final int italic = 2131296475;

    /**
     * Every value in the table differs from every other and they rise with the ASCII order of the
     * names; keep a new field's value unused so a lookup by value finds one name.
     */
    public static final int left = 2131297039;

    public static final int line1 = 2131297043;

    public static final int line3 = 2131297044;

    public static final int listMode = 2131297045;

    public static final int list_item = 2131297047;

    public static final int message = 2131298032;

    public static final int multiply = 2131298040;

    public static final int none = 2131298047;

    public static final int normal = 2131298048;

    public static final int notification_background = 2131298049;

    public static final int notification_main_column = 2131298050;

    public static final int notification_main_column_container = 2131298051;

    public static final int okColorButton;

    public static final int parentPanel = 2131298065;

    public static final int progress_circular = 2131298076;

    public static final int progress_horizontal = 2131298077;

    public static final int radio = 2131298078;

    /**
     * Last of the blank finals; each is assigned in the static block and nowhere else.
     */
    public static final int redSeekBar;

    public static final int right = 2131298083;

    public static final int right_icon = 2131298084;

    public static final int right_side = 2131298085;

    public static final int screen = 2131298385;

    public static final int scrollIndicatorDown = 2131298387;

    public static final int scrollIndicatorUp = 2131298388;

    public static final int scrollView = 2131298389;

    public static final int search_badge = 2131298391;

    public static final int search_bar = 2131298392;

    public static final int search_button = 2131298393;

    public static final int search_close_btn = 2131298394;

    public static final int search_edit_frame = 2131298395;

    public static final int search_go_btn = 2131298396;

    public static final int search_mag_icon = 2131298397;

    public static final int search_plate = 2131298398;

    public static final int search_src_text = 2131298399;

    public static final int search_voice_btn = 2131298400;

    public static final int select_dialog_listview = 2131298401;

    public static final int shortcut = 2131298405;

    public static final int spacer = 2131298415;

    public static final int split_action_bar = 2131298416;

    public static final int src_atop = 2131298419;

    public static final int src_in = 2131298420;

    public static final int src_over = 2131298421;

    public static final int start = 2131298423;

    public static final int submenuarrow = 2131298426;

    public static final int submit_area = 2131298427;

    public static final int tabMode = 2131298434;

    public static final int tag_transition_group = 2131298441;

    public static final int text = 2131298445;

    public static final int text2 = 2131298446;

    public static final int textSpacerNoButtons = 2131298447;

    public static final int textSpacerNoTitle = 2131298448;

    public static final int textView = 2131298450;

    public static final int time = 2131298457;

    public static final int title = 2131298460;

    public static final int titleDividerNoCustom = 2131298461;

    public static final int title_template = 2131298462;

    public static final int top = 2131298466;

    public static final int topPanel = 2131298467;

    public static final int uniform = 2131299122;

    public static final int up = 2131299124;

    /**
     * Largest value in the table, matching its place as the last name in order.
     */
    public static final int wrap_content = 2131299137;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // The block runs once, when the class is initialized, which a read of any of these seven
        // fields from another class triggers.
        alphaSeekBar = 2131296328;
        blueSeekBar = 2131296336;
        colorView = 2131296376;
        greenSeekBar = 2131296448;
        hexCode = 2131296452;
        okColorButton = 2131298053;
        redSeekBar = 2131298080;
    }

}
