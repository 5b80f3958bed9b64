/*
 * Static helpers that turn an integer theme choice into style and color resource ids, render flat
 * preview images of a skin texture, and handle a few files on device storage. Each view method
 * (front, back, top, bottom, left, right) decodes its own Base64 image string, crops face regions
 * with Bitmap.createBitmap, composites them on a small transparent canvas, pads it by two pixels
 * on every side, scales it by 3.75 through getResizedBitmap and, when asked, draws a gray outline
 * in the same padded units. changeBitmap64 builds a 64x64 texture from a 64x32 one by moving pixel
 * blocks through readPixels, fliphori and writePixels. The file helpers create or patch an options
 * text file, copy files recursively, read fields from a pack manifest with org.json, and keep a
 * Gson list of Pack entries in a file. Apart from the avt table no static state is kept, so the
 * methods can be called in any order.
 */
package com.garnenia.modstexturemcpe.lib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garnenia.modstexturemcpe.R;
import com.garnenia.modstexturemcpe.minecraftskinrender.SkinRender;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods and one static array, so callers use it without creating an instance,
 * and no method reads state left behind by another.
 */
public class GetTheme {

    /**
     * Drawable ids in order avt_1 to avt_18, so index i from 0 to 17 picks avt_(i+1); index 18 or
     * a negative index throws ArrayIndexOutOfBoundsException. The array is public and not final,
     * so any caller can change its entries.
     */
    public static int[] avt = {R.drawable.avt_1, R.drawable.avt_2, R.drawable.avt_3, R.drawable.avt_4, R.drawable.avt_5,
            R.drawable.avt_6, R.drawable.avt_7, R.drawable.avt_8, R.drawable.avt_9, R.drawable.avt_10,
            R.drawable.avt_11, R.drawable.avt_12, R.drawable.avt_13, R.drawable.avt_14, R.drawable.avt_15,
            R.drawable.avt_16, R.drawable.avt_17, R.drawable.avt_18};

    /**
     * Maps a theme choice to a style that keeps the action bar. Choices 1 to 5 pick Green,
     * Primary, Purple, Orange and Pink; 0, negatives and anything above 5 fall to the Yellow
     * default. For example getTheme(3) returns R.style.AppTheme_Purple and getTheme(9) returns
     * R.style.AppTheme_Yellow.
     */
    public static int getTheme(int name){
        int i;
        switch (name) {
            case 1:
                i = R.style.AppTheme_Green;
                break;
            case 2:
                i = R.style.AppTheme_Primary;
                break;
            case 3:
                i = R.style.AppTheme_Purple;
                break;
            case 4:
                i = R.style.AppTheme_Orange;
                break;
            case 5:
                i = R.style.AppTheme_Pink;
                break;
            default:
                i = R.style.AppTheme_Yellow;
                break;

        }
        return i;

    }

    /**
     * Uses the same choice numbering as getTheme but returns the NoActionBar variant of each
     * style, so the two switches have to change together for a choice to give the same color
     * family with and without the action bar. Unknown values again fall to Yellow.
     */
    public static int getThemeNoActionBar(int name){
        int i;
        switch (name) {
            case 1:
                i = R.style.AppTheme_Green_NoActionBar;
                break;
            case 2:
                i = R.style.AppTheme_Primary_NoActionBar;
                break;
            case 3:
                i = R.style.AppTheme_Purple_NoActionBar;
                break;
            case 4:
                i = R.style.AppTheme_Orange_NoActionBar;
                break;
            case 5:
                i = R.style.AppTheme_Pink_NoActionBar;
                break;
            default:
                i = R.style.AppTheme_Yellow_NoActionBar;
                break;

        }
        return i;

    }

    /**
     * Main color id for a theme choice. Unlike getTheme, choice 0 and every unmatched value give
     * R.color.colorLogo rather than a yellow id, and choice 5 gives R.color.colorAccent. The
     * explicit case 0 and the trailing return produce the same id.
     */
    public static int getColor(int name)
    {
        int i;
        switch (name) {
            case 1:{
                i = R.color.colorGreen;
                return i;
            }
            case 2:{
                i = R.color.colorPrimary;
                return i;
            }
            case 3:{
                i = R.color.colorPurple;
                return i;
            }
            case 4:{
                i = R.color.colorOrange;
                return i;
            }
            case 5:{
                i = R.color.colorAccent;
                return i;
            }
            case 0:
            {
                i = R.color.colorLogo;
                return i;
            }
        }
        return R.color.colorLogo;

    }

    /**
     * Dark color id with the same numbering as getColor: 1 to 4 have their own Dark ids, 5 returns
     * R.color.colorPink, and 0 or any other value ends at R.color.colorLogoDark.
     */
    public static int getColorDark(int name)
    {
        int i;
        switch (name) {
            case 1:{
                i = R.color.colorGreenDark;
                return i;
            }
            case 2:{
                i = R.color.colorPrimaryDark;
                return i;
            }
            case 3:{
                i = R.color.colorPurpleDark;
                return i;
            }
            case 4:{
                i = R.color.colorOrangeDark;
                return i;
            }
            case 5:{
                i = R.color.colorPink;
                return i;
            }
            case 0:
            {
                i = R.color.colorLogoDark;
                return i;
            }
        }
        return  R.color.colorLogoDark;

    }

    /**
     * Light color id; 1 to 5 map to their Light ids, while 0 and every unmatched value return
     * R.color.colorYellowLight, so this is the one color lookup here whose fallback is not a Logo
     * id.
     */
    public static int getColorLight(int name)
    {
        int i;
        switch (name) {
            case 1: {
                i = R.color.colorGreenLight;
                return i;
            }
            case 2: {
                i = R.color.colorPrimaryLight;
                return i;
            }
            case 3: {
                i = R.color.colorPurpleLight;
                return i;
            }
            case 4: {
                i = R.color.colorOrangeLight;
                return i;
            }
            case 5: {
                i = R.color.colorPinkLight;
                return i;
            }
            case 0:
            {
                i = R.color.colorYellowLight;
                return i;
            }


        }
        return R.color.colorYellowLight;
    }

    /**
     * Chooser color id, with 0 and unknown values both returning R.color.colorLogoChooser. Every
     * case returns at once, so the case labels cannot fall through into each other even without
     * braces or breaks.
     */
    public static int getColorChooser(int name)
    {
        int i ;
        switch (name) {
            case 1:
                i=R.color.colorGreenChooser;
                return i;

            case 2:
                i = R.color.colorPrimaryChooser;
                return i;
            case 3:
                i = R.color.colorPurpleChooser;
                return i;
            case 4:
                i = R.color.colorOrangeChooser;
                return i;
            case 5:
                i = R.color.colorPinkChooser;
                return i;
            case 0:
                i = R.color.colorLogoChooser;
                return i;
        }
        return R.color.colorLogoChooser;
    }

    /**
     * Scales a bitmap by separate horizontal and vertical factors, newWidth/width and
     * newHeight/height, applied through a Matrix. The view methods pass a 20x36 or 20x20 source
     * with sizes 3.75 times larger, so both factors come out as 3.75 and 20x36 becomes 75x135.
     * Filtering is off, so each source pixel becomes a hard-edged block instead of being blended
     * with its neighbors.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);
        // RECREATE THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        // The result is a new bitmap and the source is left unchanged. Its size comes from mapping
        // the source rectangle through the matrix, so it matches the requested size up to
        // rounding.
        return resizedBitmap;
    }

    // Reads the pixels of the area at (x0, y0) into array[row][column]
    private static void readPixels(Bitmap bitmap, int[][] array, int x0, int y0) {
        // The area is as high as the array has rows and as wide as it has columns, so an
        // int[12][4] reads 4 columns by 12 rows. The array needs at least one row, and the whole
        // area must lie inside the bitmap, or getPixel throws.
        int rows = array.length;
        // The width is taken from the first row, and both loops assume every row has that length.
        int columns = array[0].length;
        int startX = x0;
        int column = 0;
        // The outer loop walks x across the columns and the inner loop walks y down the rows. x0
        // itself is advanced, while startX keeps the first x so the end test stays fixed. Example:
        // an int[12][4] at (44,20) reads x 44 to 47 and y 20 to 31, so array[0][0] is the pixel at
        // (44,20) and array[11][3] the pixel at (47,31).
        while (x0 < startX + columns) {
            int row = 0;
            for (int y = y0; y < y0 + rows; y++) {
                array[row][column] = bitmap.getPixel(x0, y);
                row++;

            }
            x0++;
            column++;
        }
    }

    /**
     * Builds the front view. NameSkin is only tested for null: when it is null and
     * SkinRender.isSteveSkin reports false, slimArms is set and arms are cropped 3 pixels wide
     * instead of 4, while any non-null NameSkin keeps 4-pixel arms whatever the image holds. The
     * decoded texture must be at least 64 pixels wide, and 64 high for the tall branch, or
     * createBitmap throws IllegalArgumentException for a crop outside it. Bytes BitmapFactory
     * cannot decode give a null bitmap, which the crops below cannot use.
     */
    public static Bitmap getFront(String skin,String NameSkin,boolean showBorder) {
        Bitmap sRGBpanoramaBitmap, headImage,hatImage;
        Bitmap armImagec, bodyImage, legImagec, jacketImage;
        Bitmap armmImagec, legmImagec;
        Bitmap armImagecc, armmImagecc, legImagecc, legmImagecc;
        final int MC_ENTITY_ARM_WIDTH = 4,SKIN_BIT = 8;
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        byte[] decodedString = Base64.decode(skin,Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        boolean slimArms=false;
        if(!SkinRender.isSteveSkin(decodedByte)&&NameSkin==null)
        {
            slimArms=true;
        }
        // Arm width is 4, or 3 for slim arms; only the arm crops use it, while head, body and leg
        // crops keep fixed sizes.
        int leftArmWidth= MC_ENTITY_ARM_WIDTH - (slimArms ? 1 : 0);
        int skinHeight = decodedByte.getHeight();
        // Each crop takes one face from the texture: the head front at (8,8) and its hat layer at
        // (40,8), both 8x8; the right leg front at (4,20), 4x12; the body front at (20,20), 8x12;
        // and the right arm front at (44,20), leftArmWidth by 12. These all lie in the top 32
        // rows, so both branches below can use them.
        headImage = Bitmap.createBitmap(decodedByte,8,8,8,8);
        hatImage = Bitmap.createBitmap(decodedByte,40,8,8,8);
        legImagec = Bitmap.createBitmap(decodedByte,4,20,4,12);
        bodyImage = Bitmap.createBitmap(decodedByte,20,20,8,12);
        armImagec=Bitmap.createBitmap(decodedByte,44,20, leftArmWidth,12);
        // Textures taller than 32 rows are read as the 64x64 layout, with left limbs at row 52 and
        // overlay layers at rows 36 and 52; a 32-row texture goes to the else branch, which builds
        // the left limbs by mirroring the right ones.
        if(skinHeight>32) {
            legmImagec = Bitmap.createBitmap(decodedByte, 4, 36, 4, 12);
            jacketImage = Bitmap.createBitmap(decodedByte,20,36,8,12);
            armmImagec = Bitmap.createBitmap(decodedByte,44,36, leftArmWidth,12);
            legImagecc = Bitmap.createBitmap(decodedByte,4,52,4,12);
            legmImagecc = Bitmap.createBitmap(decodedByte,20,52,4,12);
            armImagecc = Bitmap.createBitmap(decodedByte,36,52, leftArmWidth,12);
            armmImagecc = Bitmap.createBitmap(decodedByte,52,52, leftArmWidth,12);
            // The 16x32 canvas is the figure in texture pixels: head at x 4 to 11 and y 0 to 7,
            // body at x 4 to 11 and y 8 to 19, one arm column at x 0 to 3 and the other at x 12 to
            // 15 from y 8, and legs at x 4 to 7 and 8 to 11 from y 20. A slim arm is drawn at x 1,
            // so its 3 columns end at x 3 and stay against the body.
            sRGBpanoramaBitmap = Bitmap.createBitmap(SKIN_BIT*2,SKIN_BIT*4, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sRGBpanoramaBitmap);
            // Later draws cover earlier ones where their pixels are opaque, so an overlay crop
            // only shows over its base part when drawn after it; the hat is drawn last so it
            // covers the head.
            canvas.drawBitmap(headImage,4,0,null);
            canvas.drawBitmap(armImagec,(slimArms?1:0),SKIN_BIT,null);
            canvas.drawBitmap(bodyImage,4,8,null);
            canvas.drawBitmap(legImagec,4,20,null);
            canvas.drawBitmap(armmImagec,(slimArms?1:0),SKIN_BIT,null);
            canvas.drawBitmap(jacketImage,4,8,null);
            // The crop from (36,52) fills the x 12 arm column; unlike the arm on the other side it
            // gets no slim offset, so a 3-pixel arm here covers x 12 to 14.
            canvas.drawBitmap(armImagecc,12,8,null);
            canvas.drawBitmap(armmImagecc,12,SKIN_BIT,null);
            canvas.drawBitmap(legmImagecc,8,SKIN_BIT*2+4,null);
            canvas.drawBitmap(legImagecc,8,SKIN_BIT*2+4,null);
            canvas.drawBitmap(legmImagec,4,20,null);
            canvas.drawBitmap(hatImage,4,0,null);

            // The composite is copied into a canvas 4 pixels larger each way, 20x36, at (2,2),
            // leaving a 2-pixel transparent margin; the outline coordinates below already include
            // this offset.
            Bitmap DestinationBitmap = Bitmap.createBitmap(SKIN_BIT*2 + 4,SKIN_BIT*4 + 4, Bitmap.Config.ARGB_8888);
            Canvas DestinationCanvas = new Canvas(DestinationBitmap);
            DestinationCanvas.drawBitmap(sRGBpanoramaBitmap, 2, 2, null);
            // 20 times 3.75 is 75 and 36 times 3.75 is 135; the int cast would drop any fraction,
            // though none arises for these sizes.
            int width = (int) (DestinationBitmap.getWidth()*3.75);
            int height = (int) (DestinationBitmap.getHeight()*3.75);
            Bitmap YourbitmapNew =  getResizedBitmap(DestinationBitmap,width,height);
            // The outline is drawn on the scaled bitmap in padded pixel units times 3.75 and
            // traces the silhouette: the head box from x 6 to 14 and y 2 to 10 (canvas head x 4 to
            // 12 plus the 2-pixel margin), the arms out to x 2 and 18 between y 10 and 22, and the
            // legs from x 6 to 14 down to y 34. The Paint keeps its default stroke width and only
            // its color is set.
            if(showBorder) {
                Canvas YourCanvas = new Canvas(YourbitmapNew);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f,14 * 3.75f, 2 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f, 6 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 2 * 3.75f, 14 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(2 * 3.75f, 10 * 3.75f, 6 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 10 * 3.75f, 18 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(2 * 3.75f, 10 * 3.75f,2 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(18 * 3.75f, 10 * 3.75f, 18 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(2 * 3.75f, 22 * 3.75f, 6 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 22 * 3.75f, 18 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 22 * 3.75f, 6 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 22 * 3.75f, 14 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 34 * 3.75f, 14 * 3.75f, 34 * 3.75f, paint);
            }
            return YourbitmapNew;
        }else{
            // A 32-row texture has only right limbs, so FlipHorizonalBitmap makes mirrored copies:
            // the arm for the x 12 column and the leg at (8,20). Apart from the hat, no overlay is
            // drawn here, and the padding, scaling and outline steps repeat the tall branch.
            sRGBpanoramaBitmap = Bitmap.createBitmap(SKIN_BIT*2,SKIN_BIT*4, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sRGBpanoramaBitmap);
            canvas.drawBitmap(headImage,4,0,null);
            canvas.drawBitmap(armImagec,(slimArms?1:0),SKIN_BIT,null);
            canvas.drawBitmap(bodyImage,4,8,null);
            canvas.drawBitmap(legImagec,4,20,null);
            canvas.drawBitmap(legImagec,4,20,null);
            canvas.drawBitmap(FlipHorizonalBitmap(armImagec),12,8,null);
            canvas.drawBitmap(FlipHorizonalBitmap(legImagec),8,SKIN_BIT*2+4,null);
            canvas.drawBitmap(hatImage,4,0,null);

            Bitmap DestinationBitmap = Bitmap.createBitmap(SKIN_BIT*2 + 4,SKIN_BIT*4 + 4, Bitmap.Config.ARGB_8888);
            Canvas DestinationCanvas = new Canvas(DestinationBitmap);
            DestinationCanvas.drawBitmap(sRGBpanoramaBitmap, 2, 2, null);

            int width = (int) (DestinationBitmap.getWidth()*3.75);
            int height = (int) (DestinationBitmap.getHeight()*3.75);
            Bitmap YourbitmapNew =  getResizedBitmap(DestinationBitmap,width,height);
            if(showBorder) {
                Canvas YourCanvas = new Canvas(YourbitmapNew);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f,14 * 3.75f, 2 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f, 6 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 2 * 3.75f, 14 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(2 * 3.75f, 10 * 3.75f, 6 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 10 * 3.75f, 18 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(2 * 3.75f, 10 * 3.75f,2 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(18 * 3.75f, 10 * 3.75f, 18 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(2 * 3.75f, 22 * 3.75f, 6 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 22 * 3.75f, 18 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 22 * 3.75f, 6 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 22 * 3.75f, 14 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 34 * 3.75f, 14 * 3.75f, 34 * 3.75f, paint);
            }
            return  YourbitmapNew;
        }

    }

    /**
     * Builds the top view from the top faces of head, hat and arms, with the same NameSkin and
     * slim-arm rule as getFront. The head top is the 8x8 area at (8,0), the hat top the one at
     * (40,0), and the right arm top at (44,16) is leftArmWidth wide and 4 tall.
     */
    public static Bitmap getTop(String skin,String NameSkin,boolean showBorder) {
        final int MC_ENTITY_ARM_WIDTH = 4;
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        byte[] decodedString = Base64.decode(skin,Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        boolean slimArms=false;
        if(!SkinRender.isSteveSkin(decodedByte)&&NameSkin==null)
        {
            slimArms=true;
        }
        Bitmap topMc,topHat;
        Bitmap topRArm, topLArm,topRmArm, topLmArm;
        Bitmap sRGBpanoramaBitmap;
        int leftArmWidth=MC_ENTITY_ARM_WIDTH-(slimArms?1:0);
        int skinHeight = decodedByte.getHeight();
        topMc=Bitmap.createBitmap(decodedByte,8,0,8,8);
        topHat=Bitmap.createBitmap(decodedByte,40,0,8,8);
        topRArm = Bitmap.createBitmap(decodedByte,44,16,leftArmWidth,4);
        // The tall layout adds the right arm overlay top at (44,32) and the left arm top and its
        // overlay at (36,48) and (52,48).
        if(skinHeight>32) {
            topRmArm = Bitmap.createBitmap(decodedByte, 44, 32, leftArmWidth, 4);
            topLArm = Bitmap.createBitmap(decodedByte, 36, 48, leftArmWidth, 4);
            topLmArm = Bitmap.createBitmap(decodedByte, 52, 48, leftArmWidth, 4);
            // On the 16x16 canvas the head top fills x 4 to 11 and y 4 to 11, and each 4-row arm
            // top sits at y 6 to 9, in the middle of the head's rows; the left arm column starts
            // at x 12, the right one at 0, or 1 for slim arms.
            sRGBpanoramaBitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sRGBpanoramaBitmap);
            canvas.drawBitmap(topMc, 4, 4, null);
            canvas.drawBitmap(topRArm, (slimArms?1:0), 6, null);
            canvas.drawBitmap(topRmArm, (slimArms?1:0), 6, null);
            canvas.drawBitmap(topLArm, 12, 6, null);
            canvas.drawBitmap(topLmArm, 12, 6, null);
            canvas.drawBitmap(topHat,4,4,null);

            // Padded to 20x20 at (2,2) and scaled to 75x75.
            Bitmap DestinationBitmap =  Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            Canvas YourCanvas = new Canvas(DestinationBitmap);
            YourCanvas.drawBitmap(sRGBpanoramaBitmap, 2, 2, null);
            int width = (int) (DestinationBitmap.getWidth()*3.75);
            int height = (int) (DestinationBitmap.getHeight()*3.75);
            Bitmap YourbitmapNew =  getResizedBitmap(DestinationBitmap,width,height);
            // Outline in padded units times 3.75: a head square from 6 to 14 on both axes and two
            // arm boxes from x 2 to 6 and 14 to 18, each between y 8 and 12, which are canvas rows
            // 6 to 10 moved by the margin. The head square's sides at x 6 and 14 are drawn only
            // above and below the arm boxes, from y 6 to 8 and 12 to 14.
            if(showBorder) {
                Canvas YourbitmapNewCanvas = new Canvas(YourbitmapNew);
                YourbitmapNewCanvas.drawLine(2 * 3.75f, 8 * 3.75f, 6 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 8 * 3.75f, 18 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(2 * 3.75f, 8 * 3.75f, 2 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(18 * 3.75f, 8 * 3.75f, 18 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(2 * 3.75f, 12 * 3.75f, 6 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 12 * 3.75f, 18 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 6 * 3.75f, 6 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 12 * 3.75f, 6 * 3.75f, 14 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 6 * 3.75f, 14 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 12 * 3.75f, 14 * 3.75f, 14 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 6 * 3.75f, 14 * 3.75f, 6 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 14 * 3.75f, 14 * 3.75f, 14 * 3.75f, paint);
            }
            return  YourbitmapNew;
        }else{
            // For a 32-row texture the right arm top is mirrored into the x 12 column, and no
            // overlay top is drawn besides the hat.
            sRGBpanoramaBitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sRGBpanoramaBitmap);
            canvas.drawBitmap(topMc, 4, 4, null);
            canvas.drawBitmap(topRArm, (slimArms?1:0), 6, null);
            canvas.drawBitmap(FlipHorizonalBitmap(topRArm), 12, 6, null);
            canvas.drawBitmap(topHat,4,4,null);

            Bitmap DestinationBitmap =  Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            Canvas YourCanvas = new Canvas(DestinationBitmap);
            YourCanvas.drawBitmap(sRGBpanoramaBitmap, 2, 2, null);
            int width = (int) (DestinationBitmap.getWidth()*3.75);
            int height = (int) (DestinationBitmap.getHeight()*3.75);
            Bitmap YourbitmapNew =  getResizedBitmap(DestinationBitmap,width,height);
            if(showBorder) {
                Canvas YourbitmapNewCanvas = new Canvas(YourbitmapNew);
                YourbitmapNewCanvas.drawLine(2 * 3.75f, 8 * 3.75f, 6 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 8 * 3.75f, 18 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(2 * 3.75f, 8 * 3.75f, 2 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(18 * 3.75f, 8 * 3.75f, 18 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(2 * 3.75f, 12 * 3.75f, 6 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 12 * 3.75f, 18 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 6 * 3.75f, 6 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 12 * 3.75f, 6 * 3.75f, 14 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 6 * 3.75f, 14 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 12 * 3.75f, 14 * 3.75f, 14 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 6 * 3.75f, 14 * 3.75f, 6 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 14 * 3.75f, 14 * 3.75f, 14 * 3.75f, paint);
            }
            return YourbitmapNew;
        }
    }

    /**
     * Builds the bottom view with the same decoding and slim rule. The head and hat bottoms at
     * (16,0) and (48,0) are flipped vertically before drawing. The arm bottom starts at 48, or 47
     * for slim arms, right after getTop's arm top area that begins at 44 and is leftArmWidth wide
     * (44 + 3 = 47). The right leg bottom is the 4x4 area at (8,16).
     */
    public static Bitmap getBottom(String skin,String NameSkin,boolean showBorder) {
        final int MC_ENTITY_ARM_WIDTH = 4;
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        byte[] decodedString = Base64.decode(skin,Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        boolean slimArms=false;
        if(!SkinRender.isSteveSkin(decodedByte)&&NameSkin==null)
        {
            slimArms=true;
        }
        Bitmap bottomMc,hatBottom;
        Bitmap bottomRArm, bottomLArm,bottomRmArm, bottomLmArm;
        Bitmap bottomRLeg,bottomLLeg,bottomLmLeg,bottomRmLeg;
        Bitmap sRGBpanoramaBitmap;
        int leftArmWidth=MC_ENTITY_ARM_WIDTH-(slimArms?1:0);
        int skinHeight = decodedByte.getHeight();
        bottomMc=Bitmap.createBitmap(decodedByte,16,0,8,8);
        hatBottom=Bitmap.createBitmap(decodedByte,48,0,8,8);
        bottomRArm = Bitmap.createBitmap(decodedByte,48-(slimArms?1:0),16,leftArmWidth,4);
        bottomRLeg = Bitmap.createBitmap(decodedByte,8,16,4,4);
        // The tall layout adds the right arm overlay bottom at row 32 and the left arm bottom and
        // its overlay at x 40 and 56 of row 48, each moved left by one for slim arms, plus leg
        // bottoms at (24,48), (8,48) and (8,32).
        if(skinHeight>32) {
            bottomRmArm = Bitmap.createBitmap(decodedByte,48-(slimArms?1:0),32,leftArmWidth,4);
            bottomLArm = Bitmap.createBitmap(decodedByte,40-(slimArms?1:0),48,leftArmWidth,4);
            bottomLmArm = Bitmap.createBitmap(decodedByte,56-(slimArms?1:0),48,leftArmWidth,4);
            bottomLLeg = Bitmap.createBitmap(decodedByte,24,48,4,4);
            bottomLmLeg = Bitmap.createBitmap(decodedByte,8,48,4,4);
            bottomRmLeg = Bitmap.createBitmap(decodedByte,8,32,4,4);
            sRGBpanoramaBitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sRGBpanoramaBitmap);

            // Drawing order decides what shows: head and hat bottoms go first, then the 4-row arm
            // and leg bottoms at y 6 to 9, so the two leg squares at x 4 to 7 and 8 to 11 cover
            // the middle of the head bottom where they are opaque.
            canvas.drawBitmap(FlipVerticalBitmap(bottomMc), 4, 4, null);
            canvas.drawBitmap(FlipVerticalBitmap(hatBottom), 4 ,4, null);
            canvas.drawBitmap(bottomRArm, (slimArms?1:0), 6, null);
            canvas.drawBitmap(bottomRmArm, (slimArms?1:0), 6, null);
            canvas.drawBitmap(bottomLArm, 12, 6, null);
            canvas.drawBitmap(bottomLmArm, 12, 6, null);
            canvas.drawBitmap(bottomRLeg,4,6,null);
            canvas.drawBitmap(bottomRmLeg,4,6,null);
            canvas.drawBitmap(bottomLLeg,8,6,null);
            canvas.drawBitmap(bottomLmLeg,8,6,null);

            // Padding to 20x20, 3.75 scaling and the outline match getTop, so the outline frames
            // the head square and arm boxes but draws no separate box around the leg squares.
            Bitmap DestinationBitmap =  Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            Canvas YourCanvas = new Canvas(DestinationBitmap);
            YourCanvas.drawBitmap(sRGBpanoramaBitmap, 2, 2, null);
            int width = (int) (DestinationBitmap.getWidth()*3.75);
            int height = (int) (DestinationBitmap.getHeight()*3.75);
            Bitmap YourbitmapNew =  getResizedBitmap(DestinationBitmap,width,height);
            if(showBorder) {
                Canvas YourbitmapNewCanvas = new Canvas(YourbitmapNew);
                YourbitmapNewCanvas.drawLine(2 * 3.75f, 8 * 3.75f, 6 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 8 * 3.75f, 18 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(2 * 3.75f, 8 * 3.75f, 2 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(18 * 3.75f, 8 * 3.75f, 18 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(2 * 3.75f, 12 * 3.75f, 6 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 12 * 3.75f, 18 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 6 * 3.75f, 6 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 12 * 3.75f, 6 * 3.75f, 14 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 6 * 3.75f, 14 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 12 * 3.75f, 14 * 3.75f, 14 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 6 * 3.75f, 14 * 3.75f, 6 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 14 * 3.75f, 14 * 3.75f, 14 * 3.75f, paint);
            }
            return  YourbitmapNew;
        }else{
            // For a 32-row texture the right arm bottom is mirrored into the x 12 column, and the
            // unflipped right leg bottom fills both leg squares.
            sRGBpanoramaBitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sRGBpanoramaBitmap);
            canvas.drawBitmap(FlipVerticalBitmap(bottomMc), 4, 4, null);
            canvas.drawBitmap(FlipVerticalBitmap(hatBottom), 4 ,4, null);
            canvas.drawBitmap(bottomRArm, (slimArms?1:0), 6, null);
            canvas.drawBitmap(FlipHorizonalBitmap(bottomRArm), 4+8, 6, null);

            canvas.drawBitmap(bottomRLeg,4,6,null);
            canvas.drawBitmap(bottomRLeg,8,6,null);

            Bitmap DestinationBitmap =  Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            Canvas YourCanvas = new Canvas(DestinationBitmap);
            YourCanvas.drawBitmap(sRGBpanoramaBitmap, 2, 2, null);
            int width = (int) (DestinationBitmap.getWidth()*3.75);
            int height = (int) (DestinationBitmap.getHeight()*3.75);
            Bitmap YourbitmapNew =  getResizedBitmap(DestinationBitmap,width,height);
            if(showBorder) {
                Canvas YourbitmapNewCanvas = new Canvas(YourbitmapNew);
                YourbitmapNewCanvas.drawLine(2 * 3.75f, 8 * 3.75f, 6 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 8 * 3.75f, 18 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(2 * 3.75f, 8 * 3.75f, 2 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(18 * 3.75f, 8 * 3.75f, 18 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(2 * 3.75f, 12 * 3.75f, 6 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 12 * 3.75f, 18 * 3.75f, 12 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 6 * 3.75f, 6 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 12 * 3.75f, 6 * 3.75f, 14 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 6 * 3.75f, 14 * 3.75f, 8 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(14 * 3.75f, 12 * 3.75f, 14 * 3.75f, 14 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 6 * 3.75f, 14 * 3.75f, 6 * 3.75f, paint);
                YourbitmapNewCanvas.drawLine(6 * 3.75f, 14 * 3.75f, 14 * 3.75f, 14 * 3.75f, paint);
            }
            return  YourbitmapNew;
        }

    }

    /**
     * Builds the back view with the same decoding and slim rule. Back faces come from (24,8) for
     * the head, (56,8) for the hat, (12,20) for the right leg and (32,20) for the body; the right
     * arm back starts at 52, or 51 for slim arms. The right arm goes in the x 12 column, on the
     * opposite side from getFront.
     */
    public static Bitmap getBack(String skin,String NameSkin,boolean showBorder) {
        final int MC_ENTITY_ARM_WIDTH = 4;
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        byte[] decodedString = Base64.decode(skin,Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        boolean slimArms=false;
        if(!SkinRender.isSteveSkin(decodedByte)&&NameSkin==null)
        {
            slimArms=true;
        }
        Bitmap headImage,hatImage;
        Bitmap armImage_c, bodyImage, legImage_c, jacketImage;
        Bitmap armmImage_c, legmImage_c;
        Bitmap armImage_cc, armmImage_cc, legImage_cc, legmImage_cc;
        Bitmap sRGBpanoramaBitmap;
        int leftArmWidth=MC_ENTITY_ARM_WIDTH-(slimArms?1:0);
        int skinHeight = decodedByte.getHeight();
        headImage = Bitmap.createBitmap(decodedByte,24,8,8,8);
        hatImage = Bitmap.createBitmap(decodedByte,56,8,8,8);
        legImage_c = Bitmap.createBitmap(decodedByte,12,20,4,12);
        bodyImage = Bitmap.createBitmap(decodedByte,32,20,8,12);
        armImage_c=Bitmap.createBitmap(decodedByte,52-(slimArms?1:0),20,leftArmWidth,12);
        // The tall layout adds overlay crops at row 36 for the right limbs and body, the crops at
        // (12,52) and (28,52) for the other leg, and the left arm back at x 44 with its overlay at
        // 60, each moved left by one for slim arms.
        if(skinHeight>32) {
            legmImage_c = Bitmap.createBitmap(decodedByte, 12, 36, 4, 12);
            jacketImage = Bitmap.createBitmap(decodedByte,32,36,8,12);
            armmImage_c = Bitmap.createBitmap(decodedByte,52-(slimArms?1:0),36,leftArmWidth,12);
            legImage_cc = Bitmap.createBitmap(decodedByte,12,52,4,12);
            legmImage_cc = Bitmap.createBitmap(decodedByte,28,52,4,12);
            armImage_cc = Bitmap.createBitmap(decodedByte,44-(slimArms?1:0),52,leftArmWidth,12);
            armmImage_cc = Bitmap.createBitmap(decodedByte,60-(slimArms?1:0),52,leftArmWidth,12);
            // Same 16x32 canvas layout as getFront; here the arm drawn at x 0 or 1 takes the slim
            // offset and the one at x 12 does not.
            sRGBpanoramaBitmap = Bitmap.createBitmap(16, 32, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sRGBpanoramaBitmap);
            canvas.drawBitmap(headImage, 4, 0, null);
            canvas.drawBitmap(armImage_c,12,8,null);
            canvas.drawBitmap(bodyImage,4,8,null);
            canvas.drawBitmap(legImage_c,8,20,null);
            canvas.drawBitmap(armmImage_c,12,8,null);
            canvas.drawBitmap(jacketImage,4,8,null);
            canvas.drawBitmap(armImage_cc,(slimArms?1:0),8,null);
            canvas.drawBitmap(armmImage_cc,(slimArms?1:0),8,null);
            canvas.drawBitmap(legmImage_cc,4,20,null);
            canvas.drawBitmap(legImage_cc,4,20,null);
            canvas.drawBitmap(legmImage_c,8,20,null);
            canvas.drawBitmap(legmImage_c,8,20,null);
            canvas.drawBitmap(hatImage,4,0,null);

            // Padding to 20x36, scaling to 75x135 and the outline match getFront, since the back
            // silhouette has the same shape.
            Bitmap DestinationBitmap = Bitmap.createBitmap(20, 36, Bitmap.Config.ARGB_8888);
            Canvas DestinationCanvas = new Canvas(DestinationBitmap);
            DestinationCanvas.drawBitmap(sRGBpanoramaBitmap, 2, 2, null);
            int width = (int) (DestinationBitmap.getWidth()*3.75);
            int height = (int) (DestinationBitmap.getHeight()*3.75);
            Bitmap YourbitmapNew =  getResizedBitmap(DestinationBitmap,width,height);
            if(showBorder) {
                Canvas YourCanvas = new Canvas(YourbitmapNew);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f,14 * 3.75f, 2 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f, 6 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 2 * 3.75f, 14 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(2 * 3.75f, 10 * 3.75f, 6 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 10 * 3.75f, 18 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(2 * 3.75f, 10 * 3.75f,2 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(18 * 3.75f, 10 * 3.75f, 18 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(2 * 3.75f, 22 * 3.75f, 6 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 22 * 3.75f, 18 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 22 * 3.75f, 6 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 22 * 3.75f, 14 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 34 * 3.75f, 14 * 3.75f, 34 * 3.75f, paint);
            }
            return  YourbitmapNew;
        }else{
            // For a 32-row texture mirrored copies of the right arm and leg fill the other arm
            // column and the leg square at x 8; the hat back is still drawn last over the head.
            sRGBpanoramaBitmap = Bitmap.createBitmap(16, 32, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sRGBpanoramaBitmap);
            canvas.drawBitmap(headImage, 4, 0, null);
            canvas.drawBitmap(armImage_c,12,8,null);
            canvas.drawBitmap(bodyImage,4,8,null);
            canvas.drawBitmap(legImage_c,4,20,null);
            canvas.drawBitmap(legImage_c,4,20,null);
            canvas.drawBitmap(FlipHorizonalBitmap(armImage_c),(slimArms?1:0),8,null);
            canvas.drawBitmap(FlipHorizonalBitmap(legImage_c),8,20,null);
            canvas.drawBitmap(hatImage,4,0,null);

            Bitmap DestinationBitmap = Bitmap.createBitmap(20, 36, Bitmap.Config.ARGB_8888);
            Canvas DestinationCanvas = new Canvas(DestinationBitmap);
            DestinationCanvas.drawBitmap(sRGBpanoramaBitmap, 2, 2, null);
            int width = (int) (DestinationBitmap.getWidth()*3.75);
            int height = (int) (DestinationBitmap.getHeight()*3.75);
            Bitmap YourbitmapNew =  getResizedBitmap(DestinationBitmap,width,height);
            if(showBorder) {
                Canvas YourCanvas = new Canvas(YourbitmapNew);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f,14 * 3.75f, 2 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f, 6 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 2 * 3.75f, 14 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(2 * 3.75f, 10 * 3.75f, 6 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 10 * 3.75f, 18 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(2 * 3.75f, 10 * 3.75f,2 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(18 * 3.75f, 10 * 3.75f, 18 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(2 * 3.75f, 22 * 3.75f, 6 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 22 * 3.75f, 18 * 3.75f, 22 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 22 * 3.75f, 6 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 22 * 3.75f, 14 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 34 * 3.75f, 14 * 3.75f, 34 * 3.75f, paint);
            }
            return  YourbitmapNew;
        }

    }

    /**
     * Builds the left side view: one 8x8 side face of head and hat, with a single 4-wide column
     * below for arm and leg, drawn at x 6 so it sits in the middle of the head's x 4 to 11. The
     * arm crop is 4 wide for both arm styles; isAlexSkin, set by the same rule as slimArms
     * elsewhere, only moves the tall layout's arm crop left by one.
     */
    public static Bitmap getLeft(String skin,String NameSkin,boolean showBorder) {

        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        byte[] decodedString = Base64.decode(skin,Base64.DEFAULT);
        Bitmap mySkinBitmapDecodedAsByteArray =  BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        Bitmap sRGBpanoramaBitmap;
        Bitmap headLeftLayer,leftArmLayer, leftLegLayer;
        Bitmap leftmArmLayer, leftmLegLayer,hatLeftLayer;
        boolean isAlexSkin=false;
        if(!SkinRender.isSteveSkin(mySkinBitmapDecodedAsByteArray)&&NameSkin==null){
            isAlexSkin=true;
        }
        int skinHeight = mySkinBitmapDecodedAsByteArray.getHeight();
        headLeftLayer = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray,16,8,8,8);
        hatLeftLayer = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray,48,8,8,8);
        if (skinHeight > 32)
        {
            // Tall layout: the leg face at (24,52), the arm face at 40, or 39 for slim arms, and
            // their overlays at (8,52) and 56 or 55.
            leftLegLayer = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray,24,52,4,12);
            leftArmLayer  = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray, 40 - (isAlexSkin?1:0), 52, 4, 12);
            leftmLegLayer = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray,8,52,4,12);
            leftmArmLayer  = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray, 56 - (isAlexSkin?1:0), 52, 4, 12);
            sRGBpanoramaBitmap = Bitmap.createBitmap(16, 32, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sRGBpanoramaBitmap);
            canvas.drawBitmap(headLeftLayer,4,0,null);
            canvas.drawBitmap(leftArmLayer,6,8,null);
            canvas.drawBitmap(leftLegLayer,6,20,null);
            canvas.drawBitmap(leftmArmLayer,6,8,null);
            canvas.drawBitmap(leftmLegLayer,6,20,null);
            canvas.drawBitmap(leftmLegLayer,6,20,null);
            canvas.drawBitmap(hatLeftLayer,4,0,null);

            // Padded and scaled like getFront; the outline is the head box from 6 to 14 plus one
            // narrow column from x 8 to 12 between y 10 and 34, which is the 4-wide limb strip at
            // canvas x 6 plus the 2-pixel margin.
            Bitmap DestinationBitmap = Bitmap.createBitmap(20, 36, Bitmap.Config.ARGB_8888);
            Canvas DestinationCanvas = new Canvas(DestinationBitmap);
            DestinationCanvas.drawBitmap(sRGBpanoramaBitmap, 2, 2, null);
            int width = (int) (DestinationBitmap.getWidth()*3.75);
            int height = (int) (DestinationBitmap.getHeight()*3.75);
            Bitmap YourbitmapNew =  getResizedBitmap(DestinationBitmap,width,height);
            if(showBorder) {
                Canvas YourCanvas = new Canvas(YourbitmapNew);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f, 14 * 3.75f, 2 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f, 6 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 2 * 3.75f, 14 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 10 * 3.75f, 8 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 10 * 3.75f, 12 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(8 * 3.75f, 10 * 3.75f, 8 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(12 * 3.75f, 10 * 3.75f, 12 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(8 * 3.75f, 34 * 3.75f, 12 * 3.75f, 34 * 3.75f, paint);
            }
            return  YourbitmapNew;
        }else{
            // A 32-row texture has no left limbs, so the right arm and right leg faces at (40,20)
            // and (0,20) are drawn unmirrored in the limb column.
            leftArmLayer  = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray, 40, 20, 4, 12);
            leftLegLayer = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray,0,20,4,12);
            sRGBpanoramaBitmap = Bitmap.createBitmap(16, 32, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sRGBpanoramaBitmap);
            canvas.drawBitmap(headLeftLayer,4,0,null);
            canvas.drawBitmap(leftArmLayer,6,8,null);
            canvas.drawBitmap(leftLegLayer,6,20,null);
            canvas.drawBitmap(hatLeftLayer,4,0,null);

            Bitmap DestinationBitmap = Bitmap.createBitmap(20, 36, Bitmap.Config.ARGB_8888);
            Canvas DestinationCanvas = new Canvas(DestinationBitmap);
            DestinationCanvas.drawBitmap(sRGBpanoramaBitmap, 2, 2, null);
            int width = (int) (DestinationBitmap.getWidth()*3.75);
            int height = (int) (DestinationBitmap.getHeight()*3.75);
            Bitmap YourbitmapNew =  getResizedBitmap(DestinationBitmap,width,height);
            if(showBorder){
                Canvas YourCanvas = new Canvas(YourbitmapNew);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f, 14 * 3.75f, 2 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f, 6 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 2 * 3.75f, 14 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 10 * 3.75f, 8 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 10 * 3.75f, 12 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(8 * 3.75f, 10 * 3.75f, 8 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(12 * 3.75f, 10 * 3.75f, 12 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(8 * 3.75f, 34 * 3.75f, 12 * 3.75f, 34 * 3.75f, paint);
            }
            return YourbitmapNew;
        }
    }

    /**
     * Builds the right side view. It takes no NameSkin and has no slim-arm handling: the arm face
     * is cropped 4 wide at x 40 in both layouts. Head and hat faces come from (0,8) and (32,8),
     * the leg face from (0,20).
     */
    public static Bitmap getRight(String skin, boolean showBorder) {

        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        byte[] decodedString = Base64.decode(skin,Base64.DEFAULT);
        Bitmap mySkinBitmapDecodedAsByteArray =  BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        Bitmap sRGBpanoramaBitmap;
        Bitmap headRightLayer, rightLegLayer, rightArmLayer;
        Bitmap rightmLegLayer, rightmArmLayer,hatRightLayer;
        int skinHeight = mySkinBitmapDecodedAsByteArray.getHeight();
        headRightLayer = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray,0,8,8,8);
        hatRightLayer = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray,32,8,8,8);
        // The tall layout only adds the overlays at row 36, (0,36) for the leg and (40,36) for the
        // arm; its base crops equal those of the 32-row branch.
        if (skinHeight > 32)
        {rightLegLayer = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray,0,20,4,12);
            rightArmLayer  = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray, 40, 20, 4, 12);
            rightmLegLayer = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray,0,36,4,12);
            rightmArmLayer  = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray, 40, 36, 4, 12);
            sRGBpanoramaBitmap = Bitmap.createBitmap(16, 32, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sRGBpanoramaBitmap);
            canvas.drawBitmap(headRightLayer,4,0,null);
            canvas.drawBitmap(rightArmLayer,6,8,null);
            canvas.drawBitmap(rightLegLayer,6,20,null);
            canvas.drawBitmap(rightmArmLayer,6,8,null);
            canvas.drawBitmap(rightmLegLayer,6,20,null);
            canvas.drawBitmap(rightmLegLayer,6,20,null);
            canvas.drawBitmap(hatRightLayer,4,0,null);

            // Same 20x36 padding, 75x135 scaling and side outline as getLeft.
            Bitmap DestinationBitmap = Bitmap.createBitmap(20, 36, Bitmap.Config.ARGB_8888);
            Canvas DestinationCanvas = new Canvas(DestinationBitmap);
            DestinationCanvas.drawBitmap(sRGBpanoramaBitmap, 2, 2, null);
            int width = (int) (DestinationBitmap.getWidth()*3.75);
            int height = (int) (DestinationBitmap.getHeight()*3.75);
            Bitmap YourbitmapNew =  getResizedBitmap(DestinationBitmap,width,height);
            if(showBorder) {
                Canvas YourCanvas = new Canvas(YourbitmapNew);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f, 14 * 3.75f, 2 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f, 6 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 2 * 3.75f, 14 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 10 * 3.75f, 8 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 10 * 3.75f, 12 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(8 * 3.75f, 10 * 3.75f, 8 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(12 * 3.75f, 10 * 3.75f, 12 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(8 * 3.75f, 34 * 3.75f, 12 * 3.75f, 34 * 3.75f, paint);
            }
            return  YourbitmapNew;
        }else{
            rightLegLayer = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray,0,20,4,12);
            rightArmLayer  = Bitmap.createBitmap(mySkinBitmapDecodedAsByteArray, 40, 20, 4, 12);
            sRGBpanoramaBitmap = Bitmap.createBitmap(16, 32, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sRGBpanoramaBitmap);
            canvas.drawBitmap(headRightLayer,4,0,null);
            canvas.drawBitmap(rightArmLayer,6,8,null);
            canvas.drawBitmap(rightLegLayer,6,20,null);
            canvas.drawBitmap(hatRightLayer,4,0,null);
            Bitmap DestinationBitmap = Bitmap.createBitmap(20, 36, Bitmap.Config.ARGB_8888);
            Canvas DestinationCanvas = new Canvas(DestinationBitmap);
            DestinationCanvas.drawBitmap(sRGBpanoramaBitmap, 2, 2, null);
            int width = (int) (DestinationBitmap.getWidth()*3.75);
            int height = (int) (DestinationBitmap.getHeight()*3.75);
            Bitmap YourbitmapNew =  getResizedBitmap(DestinationBitmap,width,height);
            if(showBorder) {
                Canvas YourCanvas = new Canvas(YourbitmapNew);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f, 14 * 3.75f, 2 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 2 * 3.75f, 6 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 2 * 3.75f, 14 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(6 * 3.75f, 10 * 3.75f, 8 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(14 * 3.75f, 10 * 3.75f, 12 * 3.75f, 10 * 3.75f, paint);
                YourCanvas.drawLine(8 * 3.75f, 10 * 3.75f, 8 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(12 * 3.75f, 10 * 3.75f, 12 * 3.75f, 34 * 3.75f, paint);
                YourCanvas.drawLine(8 * 3.75f, 34 * 3.75f, 12 * 3.75f, 34 * 3.75f, paint);
            }
            return YourbitmapNew;
        }
    }

    /**
     * Decodes an image from the app's assets by file name. An IOException, such as for a name that
     * does not exist, is swallowed and null is returned; BitmapFactory.decodeStream also gives
     * null for data it cannot decode, so callers must check the result.
     */
    public static Bitmap getBitmapFromAsset(Context c, String strName) {
        AssetManager assetManager = c.getAssets();
        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {

        }
        return bitmap;
    }

    /**
     * Mirrors left to right into a new ARGB_8888 bitmap of the same size. Scaling x by -1 maps
     * column x to -x, and translating by the width brings it back into range: with width 4, column
     * 0 ends up at column 3 and column 3 at column 0. The 32-row branches of getFront, getTop,
     * getBottom and getBack use it to build left limbs from right ones.
     */
    public static Bitmap FlipHorizonalBitmap(Bitmap mBitmap) {

        Bitmap bitmapC = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvasC = new Canvas(bitmapC);
        Matrix mirrorY = new Matrix();
        mirrorY.setScale(-1, 1);
        mirrorY.postTranslate(mBitmap.getWidth(), 0);
        mCanvasC.drawBitmap(mBitmap, mirrorY, null);

        return bitmapC;
    }

    /**
     * Mirrors top to bottom. No translation is added, since Bitmap.createBitmap with a matrix
     * places the transformed bounds at the new bitmap's origin. getBottom uses it for the head and
     * hat bottoms.
     */
    public static Bitmap FlipVerticalBitmap(Bitmap source){
        Matrix mirrorY = new Matrix();
        mirrorY.preScale(1, -1);
        Bitmap resultBitmap =Bitmap.createBitmap(source,0,0,source.getWidth(),source.getHeight(),mirrorY,true);
        return resultBitmap;
    }

    /**
     * Resolves the colorPrimary attribute in the context's current theme, following references
     * because resolveRefs is true, and returns the raw data field; when the attribute resolves to
     * a color, that field is the ARGB value itself, unlike getColor above, which returns resource
     * ids.
     */
    public static int getAttrColor(Context context)
    {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int color = typedValue.data;
        return color;
    }

    /**
     * Same lookup for R.attr.color; since it reads the current theme, the result depends on which
     * style from getTheme or getThemeNoActionBar the context was given.
     */
    public static int getAttrColorLight(Context context)
    {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.color, typedValue, true);
        int color = typedValue.data;
        return color;
    }

    // Converts a 64x32 skin to the 64x64 layout, mirroring the right limbs onto the left ones
    public static Bitmap changeBitmap64(Bitmap bitmap){

        // Arrays are indexed [row][column], so the first size is the height: rArmFront is [12][4],
        // 4 pixels wide and 12 tall, and bodyTop is [4][8], 8 wide and 4 tall. The source must be
        // at least 64 wide and 32 tall, or getPixel in readPixels throws for the regions near the
        // right and bottom edges.
        int[][] hatTop = new int[8][8];
        int[][] hatBottom = new int[8][8];
        int[][] hatFront = new int[8][8];
        int[][] hatLeft = new int[8][8];
        int[][] hatRight = new int[8][8];
        int[][] hatBack = new int[8][8];
        int[][] headTop = new int[8][8];
        int[][] headBottom = new int[8][8];
        int[][] headFront = new int[8][8];
        int[][] headLeft = new int[8][8];
        int[][] headRight = new int[8][8];
        int[][] headBack = new int[8][8];
        int[][] rArmTop = new int[4][4];
        int[][] rArmBottom = new int[4][4];
        int[][] rArmFront = new int[12][4];
        int[][] rArmRight = new int[12][4];
        int[][] rArmLeft = new int[12][4];
        int[][] rArmBack = new int[12][4];
        int[][] bodyTop = new int[4][8];
        int[][] bodyBottom = new int[4][8];
        int[][] bodyFront = new int[12][8];
        int[][] bodyLeft = new int[12][4];
        int[][] bodyRight = new int[12][4];
        int[][] bodyBack = new int[12][8];
        int[][] rLegTop = new int[4][4];
        int[][] rLegBottom = new int[4][4];
        int[][] rLegFront = new int[12][4];
        int[][] rLegRight = new int[12][4];
        int[][] rLegLeft = new int[12][4];
        int[][] rLegBack = new int[12][4];

        // Each call copies one face out of the source: hat faces from x 32 to 63 of rows 0 to 15,
        // head faces from x 0 to 31 of the same rows, and body, right arm and right leg faces from
        // rows 16 to 31.
        readPixels(bitmap, hatTop, 40, 0);
        readPixels(bitmap, hatBottom, 48, 0);
        readPixels(bitmap, hatFront, 40, 8);
        readPixels(bitmap, hatBack, 56, 8);
        readPixels(bitmap, hatLeft, 48, 8);
        readPixels(bitmap, hatRight, 32, 8);
        readPixels(bitmap, headTop, 8, 0);
        readPixels(bitmap, headBottom, 16, 0);
        readPixels(bitmap, headFront, 8, 8);
        readPixels(bitmap, headBack, 24, 8);
        readPixels(bitmap, headLeft, 16, 8);
        readPixels(bitmap, headRight, 0, 8);
        readPixels(bitmap, bodyTop, 20, 16);
        readPixels(bitmap, bodyBottom, 28, 16);
        readPixels(bitmap, bodyFront, 20, 20);
        readPixels(bitmap, bodyRight, 16, 20);
        readPixels(bitmap, rArmTop, 44, 16);
        readPixels(bitmap, rArmBottom, 48, 16);
        readPixels(bitmap, rArmFront, 44, 20);
        readPixels(bitmap, rArmBack, 52, 20);
        readPixels(bitmap, rArmRight, 40, 20);
        readPixels(bitmap, rArmLeft, 48, 20);
        readPixels(bitmap, rLegTop, 4, 16);
        readPixels(bitmap, rLegBottom, 8, 16);
        readPixels(bitmap, rLegFront, 4, 20);
        readPixels(bitmap, rLegBack, 12, 20);
        readPixels(bitmap, rLegRight, 0, 20);
        readPixels(bitmap, rLegLeft, 8, 20);
        readPixels(bitmap, bodyBack, 28, 20);
        readPixels(bitmap, bodyLeft, 36, 20);

        // A bitmap made by createBitmap(width, height, config) is mutable and fully transparent,
        // so setPixel works on it, and any area not written below stays transparent, including
        // rows 32 to 47 and the areas at x 0 to 15 and 48 to 63 of rows 48 to 63.
        Bitmap bm64 =Bitmap.createBitmap(64,64, Bitmap.Config.ARGB_8888);

        // Every region goes back to the coordinates it was read from, so the top 32 rows of the
        // result repeat the source's listed regions pixel for pixel; only the mirrored writes that
        // follow fill the lower half.
        writePixels(bm64,hatTop,40,0);
        writePixels(bm64,hatBottom,48,0);
        writePixels(bm64,hatFront,40,8);
        writePixels(bm64,hatBack,56,8);
        writePixels(bm64,hatLeft,48,8);
        writePixels(bm64,hatRight,32,8);
        writePixels(bm64,headTop,8,0);
        writePixels(bm64,headBottom,16,0);
        writePixels(bm64,headFront,8,8);
        writePixels(bm64,headBack,24,8);
        writePixels(bm64,headLeft,16,8);
        writePixels(bm64,headRight,0,8);
        writePixels(bm64,bodyTop,20,16);
        writePixels(bm64,bodyBottom,28,16);
        writePixels(bm64,bodyFront,20,20);
        writePixels(bm64,bodyRight,16,20);
        writePixels(bm64,rArmTop,44,16);
        writePixels(bm64,rArmBottom,48,16);
        writePixels(bm64,rArmFront,44,20);
        writePixels(bm64,rArmBack,52,20);
        writePixels(bm64,rArmRight,40,20);
        writePixels(bm64,rArmLeft,48,20);
        writePixels(bm64,rLegTop,4,16);
        writePixels(bm64,rLegBottom,8,16);
        writePixels(bm64,rLegFront,4,20);
        writePixels(bm64,rLegBack,12,20);
        writePixels(bm64,rLegRight,0,20);
        writePixels(bm64,rLegLeft,8,20);
        writePixels(bm64,bodyBack,28,20);
        writePixels(bm64,bodyLeft,36,20);

        // Left leg and left arm areas of the 64x64 layout
        writePixels(bm64,fliphori(rLegTop),20,48);
        // Left leg bottom at (24,48) and left leg top at (20,48), the right leg's mirrored.
        writePixels(bm64,fliphori(rLegBottom),24,48);
        // Mirroring a limb swaps its inner and outer sides. The right leg's left face fills the
        // left leg's right-face slot at (16,52), and its right face fills (24,52), both mirrored.
        writePixels(bm64,fliphori(rLegLeft),16,52);
        // Front and back keep their own slots and are only mirrored: the pixel in column 0 of the
        // right leg front lands in column 3 of the left leg front, at x 23.
        writePixels(bm64,fliphori(rLegFront),20,52);
        writePixels(bm64,fliphori(rLegRight),24,52);
        writePixels(bm64,fliphori(rLegBack),28,52);

        // The arm block repeats the leg pattern 16 pixels further right: top at (36,48), bottom at
        // (40,48), then the mirrored side, front, side and back faces at x 32, 36, 40 and 44 of
        // row 52, each at the 4-pixel width it was read with.
        writePixels(bm64,fliphori(rArmTop),36,48);
        writePixels(bm64,fliphori(rArmBottom),40,48);
        writePixels(bm64,fliphori(rArmLeft),32,52);
        writePixels(bm64,fliphori(rArmFront),36,52);
        writePixels(bm64,fliphori(rArmRight),40,52);
        writePixels(bm64,fliphori(rArmBack),44,52);

        return bm64;
    }

    /**
     * Returns a new array with each row reversed: column j moves to width-1-j, so a row a, b, c, d
     * becomes d, c, b, a; row order stays and the input is not modified. It needs at least one row
     * and takes the width from row 0, so every row must be that long.
     */
    private static int[][] fliphori(int[][] intArray){

        int[][] temp = new int[intArray.length][intArray[0].length];

        for(int i = 0; i < intArray.length; i++){
            for(int j = 0; j < intArray[0].length; j++){
                temp[i][intArray[0].length-j-1] = intArray[i][j];
            }
        }

        return temp;
    }

    // Writes array[row][column] into the area at (x0, y0)
    private static void writePixels(Bitmap bitmap, int[][] array,int x0,int y0){
        // Same index rule as readPixels: the area is rows high and columns wide.
        int rows = array.length;
        int columns = array[0].length;

        int startX = x0;
        int column = 0;
        // Column-major walk matching readPixels, so array[row][column] goes to (x0 + column, y0 +
        // row). setPixel needs a mutable bitmap and throws for a coordinate outside it.
        while (x0 < startX + columns) {
            int row = 0;
            for (int y = y0; y < y0 + rows; y++) {
                bitmap.setPixel(x0, y, array[row][column]);
                row++;

            }
            x0++;
            column++;
        }
    }

    /**
     * Returns the ANDROID_ID value from Settings.Secure, read through the context's content
     * resolver; nothing is cached, so each call queries the settings provider again.
     */
    public static String getDeviceId(Context context) {

        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * Makes sure an options.txt exists in a fixed folder under external storage and holds the
     * values this app sets. A missing file is created and filled with a complete default set; an
     * existing one goes to readFile, which rewrites three lines. createNewFile makes no parent
     * folders, so if the folder is absent it throws, the exception is printed and false is
     * returned.
     */
    public static boolean checkOptionsFile() {

        boolean haveFile = false;
        try {
            File sdcard = Environment.getExternalStorageDirectory();
            String path = sdcard + File.separator + "games" + File.separator + "com.mojang" + File.separator + "minecraftpe";
            File file = new File(path, "options.txt");
            if (!file.exists()) {
                haveFile =  file.createNewFile();
                if (haveFile) {
                    File gpxfile = new File(path, "options.txt");
                    FileWriter writer = new FileWriter(gpxfile);
                    writer.append("mp_username:Steven\n" +
                            "game_difficulty_new:1\n" +
                            "game_thirdperson:0\n" +
                            "gfx_dpadscale:0.5\n" +
                            "mp_server_visible:1\n" +
                            "mp_xboxlive_visible:1\n" +
                            "game_flatworldlayers:[7,3,3,2]\n" +
                            "game_limitworldsize:0\n" +
                            "game_language:en_US\n" +
                            "game_skintypefull:Standard_Custom\n" +
                            "game_lastcustomskinnew:Standard_Custom\n" +
                            "game_recentskin1:\n" +
                            "game_recentskin2:\n" +
                            "game_recentskin3:\n" +
                            "game_automationserverretrytime:30\n" +
                            "game_haseverloggedintoxbl:0\n" +
                            "game_haschosennottosignintoxbl:1\n" +
                            "ctrl_sensitivity:0.33\n" +
                            "ctrl_invertmouse:0\n" +
                            "ctrl_islefthanded:0\n" +
                            "ctrl_usetouchscreen:0\n" +
                            "ctrl_usetouchjoypad:0\n" +
                            "ctrl_swapjumpandsneak:0\n" +
                            "feedback_vibration:1\n" +
                            "ctrl_autojump:1\n" +
                            "ctrl_keyboardlayout:0\n" +
                            "ctrl_gamePadMap:[0,5,t:1,t:0,2,3,10,11,8,1,13,4,9,6,12,X,X,X,X,14]#" +
                            "[0,1,11,10,2,3,6,7,8,9,13,4,5,X,12,X,X,X,X,14]#\n" +
                            "gfx_renderdistance_new:128\n" +
                            "gfx_particleviewdistance:0\n" +
                            "gfx_viewbobbing:1\n" +
                            "gfx_fancygraphics:1\n" +
                            "gfx_transparentleaves:1\n" +
                            "gfx_fancyskies:1\n" +
                            "gfx_hidegui:0\n" +
                            "gfx_field_of_view:70\n" +
                            "gfx_msaa:1\n" +
                            "gfx_texel_aa:0\n" +
                            "gfx_gamma:0\n" +
                            "gfx_fullscreen:0\n" +
                            "gfx_guiscale:0\n" +
                            "audio_sound:1\n" +
                            "audio_music:1\n" +
                            "vr_sensitivity:0.5\n" +
                            "vr_gamma:0\n" +
                            "vr_stutter_turn:1\n" +
                            "vr_stutter_turn_sound:1\n" +
                            "vr_hmd_displacement:0\n" +
                            "vr_renderdistance:128\n" +
                            "vr_autojump:1\n" +
                            "vr_head_steering:1\n" +
                            "vr_stutter_turn_constant_time:1\n" +
                            "vr_stereo:0\n" +
                            "vr_hud_at_top:0\n" +
                            "vr_use_normal_hit:0\n" +
                            "vr_use_red_flash:1\n" +
                            "vr_rstick_pitch_assist:0\n" +
                            "vr_rstick_gazeadjust:0\n" +
                            "vr_gaze_pitch_boost:1\n" +
                            "vr_hud_drift:1\n" +
                            "vr_linear_jump:1\n" +
                            "vr_linear_motion:1\n" +
                            "vr_sticky_mining:1\n" +
                            "vr_use_comfort_controls:0\n" +
                            "vr_show_comfort_select_screen:1\n" +
                            "vr_livingroom_hint_time:32000\n" +
                            "dev_autoloadlevel:0\n" +
                            "dev_showchunkmap:0\n" +
                            "dev_disablefilesystem:0\n" +
                            "dev_enable_profiler:0\n" +
                            "dev_uselocalserver:0\n" +
                            "dev_connection_quality:0\n" +
                            "old_game_version_major:0\n" +
                            "old_game_version_minor:15\n" +
                            "old_game_version_patch:9\n" +
                            "old_game_version_beta:0\n" +
                            "realms_show_friend_invites_only:0\n" +
                            "allow_cellular_data:0");
                    writer.flush();
                    writer.close();
                }
            } else {
                // For an existing file the result comes from readFile: true after a completed
                // rewrite, false after an IOException.
                haveFile = readFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return haveFile;
    }

    // Rewrites the username and skin type lines of an existing options file
    private static boolean readFile(File file) {
        boolean haveFile = true;
        int lineNum = 1;
        BufferedReader br = null;
        String data = "";
        try {
            // The whole file is read into data before the FileWriter opens it, because opening a
            // FileWriter truncates the file and reading afterwards would find it empty.
            br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                if (lineNum == 1) {
                    data += "mp_username:Steven\n";
                }else if (lineNum == 10){
                    data += "game_skintypefull:Standard_Custom" +"\n";
                }else if (lineNum == 11){
                    data += "game_lastcustomskinnew:Standard_Custom" +"\n";
                }else
                    data += line + "\n";
                Log.d("readfile", data);
                lineNum++;
            }
            br.close();
            FileWriter writer = new FileWriter(file);
            writer.append(data);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            haveFile = false;
            e.printStackTrace();
        }

        return haveFile;
    }

    /**
     * Returns the launch Intent for the package named in the call, or null when that package is
     * not installed or has no launcher activity, so a non-null result means the caller can start
     * it.
     */
    public static Intent checkBlockLauncher(Context context){
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getLaunchIntentForPackage("net.zhuoweizhang.mcpelauncher");
    }

    /**
     * Copies a file or a whole directory tree. A directory is created with mkdir, which makes a
     * single level, then each child name from list() is copied recursively into the matching
     * destination path. Files are streamed in 1024-byte chunks until read returns -1, and an
     * existing destination file is truncated and overwritten.
     */
    public static void copyFile(File sourceFile, File destinationFile) throws IOException {
        if (sourceFile.isDirectory()) {
            if (!destinationFile.exists()) {
                destinationFile.mkdir();

                System.out.println("Directory copied from "
                        + sourceFile + "  to " + destinationFile);
            }
            String files[] = sourceFile.list();

            for (String file : files) {
                File srcFile = new File(sourceFile, file);
                File destFile = new File(destinationFile, file);
                copyFile(srcFile, destFile);
            }

        } else {
            InputStream in = new FileInputStream(sourceFile);
            OutputStream out = new FileOutputStream(destinationFile);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }

            in.close();
            out.close();
            System.out.println("File copied from " + sourceFile + " to " + destinationFile);
        }

    }

    /**
     * Reads the whole file as UTF-8 JSON and returns header.modules[0].type. Any failure, such as
     * a missing file, invalid JSON, a missing header or modules key, or an empty modules array, is
     * printed and gives null. For a file holding {"header":{"modules":[{"type":"resources"}]}} it
     * returns resources.
     */
    public static String readPack(String file){
        String namePack =null;
        try
        {
            FileInputStream fin = new FileInputStream(new File(file));
            int length = fin.available();
            byte [] buffer = new byte[length];
            fin.read(buffer);
            fin.close();
            String res = new String(buffer,"UTF-8");

            JSONObject jsonObject = new JSONObject(res);
            JSONObject header = jsonObject.getJSONObject("header");
            JSONArray modules = header.getJSONArray("modules");
            JSONObject firstObject = modules.getJSONObject(0);
            String type = firstObject.getString("type");

            namePack = type;

        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return namePack;
    }

    /**
     * Builds a Pack from header.pack_id and header.packs_version, passed to the constructor in
     * that order. A missing file, invalid JSON or either key missing prints the exception and
     * returns null, since the Pack is only created after both reads succeed.
     */
    public static Pack setPack(String file){
        Pack yourAnswer = null;
       try
        {
            FileInputStream fin = new FileInputStream(new File(file));
            int length = fin.available();
            byte [] buffer = new byte[length];
            fin.read(buffer);
            fin.close();
            String res = new String(buffer,"UTF-8");
            JSONObject jsonObject = new JSONObject(res);
            JSONObject header = jsonObject.getJSONObject("header");
            yourAnswer = new Pack(header.getString("pack_id"),header.getString("packs_version"));

        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return yourAnswer;
    }
    /**
     * Merges pack into the JSON list of Pack entries stored in the file, writes the list back and
     * returns the text written. Empty or whitespace-only content starts a one-element list. The
     * file must already exist: opening a missing one throws, and null is returned without creating
     * anything. If parsing fails, the file's original text is returned; if only the write fails,
     * the new JSON is.
     */
    public static String savePack(String file,Pack pack){
        String yourAnswer = null;
        int i = 0;
        try
        {
            FileInputStream fin = new FileInputStream(new File(file));
            int length = fin.available();
            byte [] buffer = new byte[length];
            fin.read(buffer);
            fin.close();
            String res = new String(buffer,"UTF-8");
            yourAnswer = res;
            if(res.trim().equals(""))
            {
                ArrayList<Pack> itemPackAddon = new ArrayList<>();
                itemPackAddon.add(pack);
                Gson gson = new Gson();
                yourAnswer = gson.toJson(itemPackAddon);

            }else{
                // The type token asks Gson for a Collection<Pack>, for which Gson builds an
                // ArrayList, and that is what lets the result be held as an ArrayList<Pack>.
                Type listType = new TypeToken<Collection<Pack>>() {}.getType();
                Gson gson = new Gson();
                ArrayList<Pack> myItems = gson.fromJson(res, listType);
                // An entry with the same pack_id is replaced in place; a new pack_id goes first.
                while (i < myItems.size() && !myItems.get(i).getPack_id().equals(pack.getPack_id()))
                {
                    // Example with stored ids a and b: saving id b stops at i = 1 and replaces
                    // that entry, keeping the order; saving id c runs i up to 2, the list size, so
                    // c is inserted at index 0 and the list becomes c, a, b.
                    i++;
                }
                if (i < myItems.size())
                {
                    myItems.set(i,pack);
                } else {
                    myItems.add(0,pack);
                }
                yourAnswer=gson.toJson(myItems);
            }

            Log.e("EEE"," "+yourAnswer);
            // FileWriter truncates the file, so the new JSON replaces the old content entirely
            // rather than being appended to it.
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.write(yourAnswer);
            fileWriter.flush();
            fileWriter.close();

        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return yourAnswer;

    }

}
