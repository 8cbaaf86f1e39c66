package com.utils;

/** View ids of the static notification layout, read by StaticNotification. */
public final class NotifViewIds {
    public static int background = R.id.background;
    public static int customImage = R.id.custom_image;
    public static int image1 = R.id.image1;
    public static int image2 = R.id.image2;
    public static int image3 = R.id.image3;
    public static int image4 = R.id.image4;
    public static int image5 = R.id.image5;
    public static int image6 = R.id.image6;
    public static int row1 = R.id.row1;
    public static int row2 = R.id.row2;
    public static int row3 = R.id.row3;
    public static int row4 = R.id.row4;
    public static int row5 = R.id.row5;
    public static int row6 = R.id.row6;
    public static int title1 = R.id.title1;
    public static int title2 = R.id.title2;
    public static int title3 = R.id.title3;
    public static int title4 = R.id.title4;
    public static int title5 = R.id.title5;
    public static int title6 = R.id.title6;
}
