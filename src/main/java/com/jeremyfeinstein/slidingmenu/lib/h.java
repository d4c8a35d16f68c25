/*
 * Holds a fixed table of named int constants and nothing else, with no methods and no changing
 * state. Each field is public static final with a literal value, so it is a compile-time constant
 * that Java copies into every class that reads it. A changed value takes effect in a caller only
 * after that caller is recompiled. Names are in alphabetical order, not value order, and no two
 * fields share a value.
 */
package com.jeremyfeinstein.slidingmenu.lib;

/**
 * Final, so no subclass can add or shadow constants; callers read the fields through the class
 * name, as h.left, and never need an instance.
 */
public final class h {
   /**
    * The abs__ entries run from abs__action_bar to abs__up, and their values jump around when
    * sorted by name: abs__action_bar is 2131230763 while the next name, abs__action_bar_container,
    * is 2131230762.
    */
   public static final int abs__action_bar = 2131230763;
   public static final int abs__action_bar_container = 2131230762;
   public static final int abs__action_bar_subtitle = 2131230746;
   public static final int abs__action_bar_title = 2131230745;
   public static final int abs__action_context_bar = 2131230764;
   public static final int abs__action_menu_divider = 2131230736;
   public static final int abs__action_menu_presenter = 2131230737;
   public static final int abs__action_mode_bar = 2131230767;
   public static final int abs__action_mode_bar_stub = 2131230766;
   public static final int abs__action_mode_close_button = 2131230749;
   public static final int abs__activity_chooser_view_content = 2131230750;
   public static final int abs__checkbox = 2131230759;
   public static final int abs__content = 2131230758;
   public static final int abs__default_activity_button = 2131230753;
   public static final int abs__expand_activities_button = 2131230751;
   public static final int abs__home = 2131230734;
   public static final int abs__icon = 2131230755;
   public static final int abs__image = 2131230752;
   public static final int abs__imageButton = 2131230747;
   public static final int abs__list_item = 2131230754;
   public static final int abs__progress_circular = 2131230738;
   public static final int abs__progress_horizontal = 2131230739;
   public static final int abs__radio = 2131230761;
   public static final int abs__search_badge = 2131230770;
   public static final int abs__search_bar = 2131230769;
   public static final int abs__search_button = 2131230771;
   public static final int abs__search_close_btn = 2131230776;
   public static final int abs__search_edit_frame = 2131230772;
   public static final int abs__search_go_btn = 2131230778;
   public static final int abs__search_mag_icon = 2131230773;
   public static final int abs__search_plate = 2131230774;
   public static final int abs__search_src_text = 2131230775;
   public static final int abs__search_voice_btn = 2131230779;
   public static final int abs__shortcut = 2131230760;
   public static final int abs__split_action_bar = 2131230765;
   public static final int abs__submit_area = 2131230777;
   public static final int abs__textButton = 2131230748;
   public static final int abs__title = 2131230756;
   public static final int abs__titleDivider = 2131230757;
   public static final int abs__up = 2131230735;
   public static final int disableHome = 2131230733;
   public static final int edit_query = 2131230768;
   public static final int fullscreen = 2131230743;
   public static final int homeAsUp = 2131230730;
   public static final int left = 2131230740;
   public static final int listMode = 2131230726;
   public static final int margin = 2131230742;
   public static final int normal = 2131230721;
   public static final int right = 2131230741;
   public static final int selected_view = 2131230744;
   public static final int showCustom = 2131230732;
   public static final int showHome = 2131230729;
   public static final int showTitle = 2131230731;
   /**
    * The one value outside the block 2131230721 to 2131230779 that every other field here falls
    * in; i.java has a field with this same name but a different number.
    */
   public static final int slidingmenumain = 2131230822;
   public static final int tabMode = 2131230727;
   public static final int useLogo = 2131230728;
   public static final int wrap_content = 2131230725;
}
