package com.welvilor.library;

public final class R {
	public static final class styleable {

		public static final int[] AutoScrollBackLayout = { 2130968632,
				2130968787, 2130968961, 2130968962, 2130968975, 2130968976 };

		public static final int AutoScrollBackLayout_auto_arrow_icon = 0;
		public static final int AutoScrollBackLayout_hide_animation = 1;
		public static final int AutoScrollBackLayout_scroll_distance = 2;
		public static final int AutoScrollBackLayout_scroll_gravity = 3;
		public static final int AutoScrollBackLayout_show_animation = 4;
		public static final int AutoScrollBackLayout_show_scroll = 5;

		public static final int[] RecyclerView = { 16842948, 16842993,
				2130968754, 2130968755, 2130968756, 2130968757, 2130968758,
				2130968814, 2130968957, 2130968984, 2130968990 };

		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_fastScrollEnabled = 2;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
		public static final int RecyclerView_layoutManager = 7;
		public static final int RecyclerView_reverseLayout = 8;
		public static final int RecyclerView_spanCount = 9;
		public static final int RecyclerView_stackFromEnd = 10;

	}

	public static final class string {
		public static final int app_name = 2131558457;
	}

	public static final class id {
		public static final int bottom = 2131296392;
		public static final int center = 2131296464;
		public static final int center_horizontal = 2131296466;
		public static final int center_vertical = 2131296467;
		public static final int clip_horizontal = 2131296500;
		public static final int clip_vertical = 2131296501;
		public static final int end = 2131296624;
		public static final int fill = 2131296649;
		public static final int fill_horizontal = 2131296650;
		public static final int fill_vertical = 2131296651;
		public static final int item_touch_helper_previous_elevation = 2131296781;
		public static final int left = 2131296795;
		public static final int right = 2131297062;
		public static final int start = 2131297180;
		public static final int top = 2131297258;

	}

	public static final class drawable {

		public static final int go_top = 2131230900;

	}

	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165328;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131165329;
		public static final int item_touch_helper_swipe_escape_velocity = 2131165330;
	}

	public static final class attr {
		public static final int auto_arrow_icon = 2130968632;
		public static final int hide_animation = 2130968787;
		public static final int layoutManager = 2130968814;
		public static final int reverseLayout = 2130968957;
		public static final int scroll_distance = 2130968961;
		public static final int scroll_gravity = 2130968962;
		public static final int show_animation = 2130968975;
		public static final int show_scroll = 2130968976;
		public static final int spanCount = 2130968984;
		public static final int stackFromEnd = 2130968990;

	}

	public static final class anim {

		public static final int fab_scale_down = 2130771990;
		public static final int fab_scale_up = 2130771991;

	}

}
