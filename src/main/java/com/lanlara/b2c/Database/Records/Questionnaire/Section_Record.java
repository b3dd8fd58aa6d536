package com.lanlara.b2c.Database.Records.Questionnaire;

/**
 * Holds one row of table_quest_sections in memory: the fields the questionnaire screen shows for
 * a section card. mState is section_status (0 optional, 1 required, 2 complete).
 */
public class Section_Record {

    private int mID;
    private String mClaimRef;
    private String mQuestID;
    private String mSection;
    private String mSectionInstructions;
    private String mSectionName;
    /**
     * Set from section_status as read, with no check that it is 0, 1 or 2.
     */
    private int mState;

    /**
     * Fields are filled by the setters. Until then the strings are null and mState is 0, which
     * reads as optional.
     */
    public Section_Record() {
    }

    public int getID() {
        return mID;
    }

    public void setID(int id) {
        mID = id;
    }

    public void setClaimRef(String claimRef) {
        mClaimRef = claimRef;
    }

    public void setQuestID(String questID) {
        mQuestID = questID;
    }

    /**
     * The section key from the questionnaire ("Section"), which is also each element's
     * element_section.
     */
    public String getSection() {
        return mSection;
    }

    public void setSection(String section) {
        mSection = section;
    }

    public String getSectionInstructions() {
        return mSectionInstructions;
    }

    public void setSectionInstructions(String sectionInstructions) {
        mSectionInstructions = sectionInstructions;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public void setSectionName(String sectionName) {
        mSectionName = sectionName;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }
}
