/*
 * Holds the values of one media item in memory as a plain mutable bean: every field starts at its
 * Java default (0, false or null) and changes only through its setter, and no setter checks or
 * copies its argument. An item can also carry a list of further Media_Record items as bookmarks,
 * so records can nest as deep as the caller builds them.
 */
package com.lanlara.b2c.Database.Records;

import java.util.ArrayList;

public class Media_Record {

    /**
     * Defaults to 0 until set, so a 0 here cannot be told apart from an ID that was never
     * assigned.
     */
    private int mID;
    private int mElementID;
    private String mTitle;
    private int mMediaType;
    private String mUploadID;
    private int mParentID;
    private int mParentType;
    private String mDescription;
    private String mClaimRef;
    private int mUploadState;
    private String mBookmarkParentGUID;
    private String mFilename;
    private String mDrawnImageFileName;
    /**
     * This flag and the next one both default to false and are independent; setting one never
     * changes the other.
     */
    private boolean mUploadSelected;
    private boolean mIsMediaBookmark;
    /**
     * Null until setBookmarks is called, since nothing in this class creates the list, so callers
     * must check for null before iterating.
     */
    private ArrayList<Media_Record> mBookmarks;
    private int mQuestID;

    public int getID() {
        return mID;
    }

    public int getElementID() {
        return mElementID;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getMediaType() {
        return mMediaType;
    }

    public String getUploadID() {
        return mUploadID;
    }

    public int getParentID() {
        return mParentID;
    }

    public int getParentType() {
        return mParentType;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getClaimRef() {
        return mClaimRef;
    }

    public String getBookmarkParentGUID() {
        return mBookmarkParentGUID;
    }

    public int getUploadState() {
        return mUploadState;
    }

    public String getFilename() {
        return mFilename;
    }

    public String getDrawnImageFilename() {
        return mDrawnImageFileName;
    }

    public boolean getUploadSelected() {
        return mUploadSelected;
    }

    public boolean getIsMediaBookmark() {
        return mIsMediaBookmark;
    }

    public int getQuestID() {
        return mQuestID;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this record's
     * bookmarks directly.
     */
    public ArrayList<Media_Record> getBookmarks() {
        return mBookmarks;
    }


    public void setID(int ID) {
        mID = ID;
    }

    public void setElementID(int elementID) {
        mElementID = elementID;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMediaType(int mediaType) {
        mMediaType = mediaType;
    }

    public void setUploadID(String uploadID) {
        mUploadID = uploadID;
    }

    public void setParentID(int parentID) {
        mParentID = parentID;
    }

    public void setParentType(int parentType) {
        mParentType = parentType;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setClaimRef(String claimRef) {
        mClaimRef = claimRef;
    }

    public void setBookmarkParentGUID(String guid) {
        mBookmarkParentGUID = guid;
    }

    public void setUploadState(int uploadState) {
        mUploadState = uploadState;
    }

    public void setFilename(String filename) {
        mFilename = filename;
    }

    public void setDrawnImageFilename(String drawnFilename) {
        mDrawnImageFileName = drawnFilename;
    }

    public void setUploadSelected(boolean uploadSelected) {
        mUploadSelected = uploadSelected;
    }

    public void setIsMediaBookmark(boolean isMediaBookmark) {
        mIsMediaBookmark = isMediaBookmark;
    }

    public void setQuestID(int questID) {
        mQuestID = questID;
    }

    /**
     * Keeps the caller's list by reference, so later changes made through either reference are
     * seen by both.
     */
    public void setBookmarks(ArrayList<Media_Record> bookmarks) {
        mBookmarks = bookmarks;
    }
}
