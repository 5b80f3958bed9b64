/*
 * Carries plain data for one list row and has no logic of its own. Every field starts at its Java
 * default (null, 0 or false) until a setter stores a value, and each getter returns the field as
 * stored. The screen that builds a row decides which fields matter, and any field it leaves unset
 * reads as that default.
 */
package com.garnenia.modstexturemcpe;

import android.graphics.Bitmap;

import com.facebook.ads.NativeAd;

/**
 * One row of any list in the app: a post, a skin, another app, a comment, an avatar, a home tile or
 * an ad slot. Each screen fills the fields it shows.
 */
public class ItemList {

    /**
     * The post's id as text. ItemAdmobAdapter gives it back from getItem, and opening a post
     * passes it as the "id" extra, as AdaptersTest expects.
     */
    private String idPost;
    private String image;
    private String name;
    /**
     * Comment rows show this as the comment's text.
     */
    private String detail;
    private String packages;
    private long id;
    /**
     * For skin rows, the render that the row's character view shows.
     */
    private Bitmap bitmap;
    private String shorten;
    private String enable;
    /**
     * Also passed on as the "likes" extra. In AdaptersTest a like count of -1 makes a content row
     * hide its count bar, while 5 shows it.
     */
    private int like;
    private int comment;
    private int share;
    private String category;
    /**
     * Passed on as the "file" extra when the row opens its post; filejs goes as "filejs".
     */
    private String file;
    private String filejs;
    /**
     * A Base64 PNG for comment rows. When it is left null, the row shows the default avatar.
     */
    private String avatar;
    /**
     * Marks the chosen row in the avatar picker, which paints that row's background with the theme
     * colour.
     */
    private boolean selected;
    /**
     * MainActivity stores a drawable resource id here for each home tile, not a position.
     */
    private int index;
    private NativeAd nativeAd;
    /**
     * True marks the footer row that ends a list, and that row has no ad unit.
     */
    private boolean loadmore;

    public String getIdPost() {
        return idPost;
    }

    public void setIdPost(String idPost) {
        this.idPost = idPost;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getShorten() {
        return shorten;
    }

    public void setShorten(String shorten) {
        this.shorten = shorten;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFilejs() {
        return filejs;
    }

    public void setFilejs(String filejs) {
        this.filejs = filejs;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public boolean isLoadmore() {
        return loadmore;
    }

    public void setLoadmore(boolean loadmore) {
        this.loadmore = loadmore;
    }
}
