/*
 * Carries one crew member's details as a flat set of string fields plus one boolean, each with
 * plain accessors. Every string starts as "", so a freshly built object reads back empty strings
 * rather than null until a setter stores something else. Setters store exactly what they receive,
 * null included, with no trimming, parsing or validation. The class implements Serializable, and
 * every field is a String or a boolean, so the whole object serializes. It declares no
 * serialVersionUID, so the JVM derives one from the class shape, and adding or renaming a field
 * makes older serialized copies unreadable.
 */
package brarivio.com.brarivio.beans;

import java.io.Serializable;

/**
 * One crew member of a vessel as the crew lists parse it, with up to twenty documents and their
 * names. selected is the row's check state in the crew adapters.
 */
public class CrewModel implements Serializable {

    /**
     * The fields have no access modifier, so any class in this package can read or overwrite them
     * directly, bypassing the setters. vessel_id, crew_id and crew_no are kept as text: compare
     * them with equals, not ==, and treat "" as no value set.
     */
    String vessel_id = "";
    String crew_id = "";
    String crew_no = "";
    String name = "";
    String rank = "";
    /**
     * salary holds text, not a number. A caller that does arithmetic must parse it, and parsing
     * the "" default, as in Double.parseDouble(""), throws NumberFormatException.
     */
    String salary = "";
    /**
     * No date format is enforced here. Plain string order matches date order only for fixed-width,
     * year-first text such as yyyy-MM-dd. With dd-MM-yyyy text the days are compared first, so an
     * early day in a late year sorts before a late day in an early year.
     */
    String join_date = "";
    String nationality = "";
    String remark = "";
    /**
     * previousMonthBalance is also text. As with salary, any sum or comparison needs parsing
     * first, and the empty default must be handled before parsing.
     */
    String previousMonthBalance = "";
    /**
     * The four tourist_p_ fields and the four seaman_p_ fields below form two parallel sets:
     * number, issue date, expiry date and reminder, named field for field alike. A change to how
     * one set is filled or shown has an exact counterpart in the other.
     */
    String tourist_p_num = "";
    String tourist_p_issue_date = "";
    String tourist_p_expiry_date = "";
    /**
     * The reminder is a free string like the dates. Nothing here relates it to the expiry date or
     * checks that issue comes before expiry.
     */
    String tourist_p_reminder = "";
    String seaman_p_num = "";
    String seaman_p_issue_date = "";
    String seaman_p_expiry_date = "";
    String seaman_p_reminder = "";
    /**
     * Birth and joining details are independent strings. None of them is checked against join_date
     * or against each other.
     */
    String place_of_birth = "";
    String date_of_birth = "";
    String place_of_join = "";
    /**
     * The twenty document slots are separate fields rather than an array, numbered 1 to 20 with no
     * slot 0. Code that walks them must call each getter by name. A 21st slot would need a new
     * field, getter and setter here, plus every caller that lists them.
     */
    String document1 = "";
    String document2 = "";
    String document3 = "";
    String document4 = "";
    String document5 = "";
    String document6 = "";
    String document7 = "";
    String document8 = "";
    String document9 = "";
    String document10 = "";
    String document11 = "";
    String document12 = "";
    String document13 = "";
    String document14 = "";
    String document15 = "";
    String document16 = "";
    String document17 = "";
    String document18 = "";
    String document19 = "";
    String document20 = "";
    /**
     * document_nameN belongs to documentN by its number, but nothing keeps the two in step. A slot
     * can hold a document with an empty name or a name with an empty document, and clearing one
     * leaves the other as it was.
     */
    String document_name1 = "";
    String document_name2 = "";
    String document_name3 = "";
    String document_name4 = "";
    String document_name5 = "";
    String document_name6 = "";
    String document_name7 = "";
    String document_name8 = "";
    String document_name9 = "";
    String document_name10 = "";
    String document_name11 = "";
    String document_name12 = "";
    String document_name13 = "";
    String document_name14 = "";
    String document_name15 = "";
    String document_name16 = "";
    String document_name17 = "";
    String document_name18 = "";
    String document_name19 = "";
    String document_name20 = "";
    /**
     * resigned is a string flag with no fixed set of values here. A check against it must use the
     * exact text the filler stores.
     */
    String resigned = "";
    String androidMailData = "";
    /**
     * selected has no initializer, so like every Java boolean field it starts false. A new object
     * is unselected until setSelected(true) is called.
     */
    boolean selected;

    /**
     * Returns the stored reference itself. For a fresh object that is the "" default, and it is
     * never null unless null was passed to the setter.
     */
    public String getVessel_id() {
        return vessel_id;
    }

    /**
     * Overwrites without checks. Passing null replaces the empty default, and every later
     * getVessel_id call then returns null, so callers that call string methods on the result must
     * allow for it.
     */
    public void setVessel_id(String vessel_id) {
        this.vessel_id = vessel_id;
    }

    public String getCrew_id() {
        return crew_id;
    }

    public void setCrew_id(String crew_id) {
        this.crew_id = crew_id;
    }

    public String getCrew_no() {
        return crew_no;
    }

    public void setCrew_no(String crew_no) {
        this.crew_no = crew_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getSalary() {
        return salary;
    }

    /**
     * Accepts any text, such as "12,000" or "abc". Whether it parses as a number is decided only
     * where the value is used.
     */
    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getJoin_date() {
        return join_date;
    }

    /**
     * Stores the date text in whatever format the caller used. No conversion happens on the way in
     * or out.
     */
    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPreviousMonthBalance() {
        return previousMonthBalance;
    }

    public void setPreviousMonthBalance(String previousMonthBalance) {
        this.previousMonthBalance = previousMonthBalance;
    }

    public String getTourist_p_num() {
        return tourist_p_num;
    }

    public void setTourist_p_num(String tourist_p_num) {
        this.tourist_p_num = tourist_p_num;
    }

    public String getTourist_p_issue_date() {
        return tourist_p_issue_date;
    }

    public void setTourist_p_issue_date(String tourist_p_issue_date) {
        this.tourist_p_issue_date = tourist_p_issue_date;
    }

    public String getTourist_p_expiry_date() {
        return tourist_p_expiry_date;
    }

    /**
     * The expiry text is stored as given, so any expiry comparison must first parse it.
     */
    public void setTourist_p_expiry_date(String tourist_p_expiry_date) {
        this.tourist_p_expiry_date = tourist_p_expiry_date;
    }

    public String getTourist_p_reminder() {
        return tourist_p_reminder;
    }

    public void setTourist_p_reminder(String tourist_p_reminder) {
        this.tourist_p_reminder = tourist_p_reminder;
    }

    public String getSeaman_p_num() {
        return seaman_p_num;
    }

    public void setSeaman_p_num(String seaman_p_num) {
        this.seaman_p_num = seaman_p_num;
    }

    public String getSeaman_p_issue_date() {
        return seaman_p_issue_date;
    }

    public void setSeaman_p_issue_date(String seaman_p_issue_date) {
        this.seaman_p_issue_date = seaman_p_issue_date;
    }

    public String getSeaman_p_expiry_date() {
        return seaman_p_expiry_date;
    }

    public void setSeaman_p_expiry_date(String seaman_p_expiry_date) {
        this.seaman_p_expiry_date = seaman_p_expiry_date;
    }

    public String getSeaman_p_reminder() {
        return seaman_p_reminder;
    }

    public void setSeaman_p_reminder(String seaman_p_reminder) {
        this.seaman_p_reminder = seaman_p_reminder;
    }

    public String getPlace_of_birth() {
        return place_of_birth;
    }

    public void setPlace_of_birth(String place_of_birth) {
        this.place_of_birth = place_of_birth;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getPlace_of_join() {
        return place_of_join;
    }

    public void setPlace_of_join(String place_of_join) {
        this.place_of_join = place_of_join;
    }

    /**
     * This is slot 1 of the twenty. getDocument1 through getDocument20 behave alike, each
     * returning its own field, or "" when the slot was never filled.
     */
    public String getDocument1() {
        return document1;
    }

    public void setDocument1(String document1) {
        this.document1 = document1;
    }

    public String getDocument2() {
        return document2;
    }

    public void setDocument2(String document2) {
        this.document2 = document2;
    }

    public String getDocument3() {
        return document3;
    }

    public void setDocument3(String document3) {
        this.document3 = document3;
    }

    public String getDocument4() {
        return document4;
    }

    public void setDocument4(String document4) {
        this.document4 = document4;
    }

    public String getDocument5() {
        return document5;
    }

    public void setDocument5(String document5) {
        this.document5 = document5;
    }

    public String getDocument6() {
        return document6;
    }

    public void setDocument6(String document6) {
        this.document6 = document6;
    }

    public String getDocument7() {
        return document7;
    }

    public void setDocument7(String document7) {
        this.document7 = document7;
    }

    public String getDocument8() {
        return document8;
    }

    public void setDocument8(String document8) {
        this.document8 = document8;
    }

    public String getDocument9() {
        return document9;
    }

    public void setDocument9(String document9) {
        this.document9 = document9;
    }

    public String getDocument10() {
        return document10;
    }

    public void setDocument10(String document10) {
        this.document10 = document10;
    }

    public String getDocument11() {
        return document11;
    }

    public void setDocument11(String document11) {
        this.document11 = document11;
    }

    public String getDocument12() {
        return document12;
    }

    public void setDocument12(String document12) {
        this.document12 = document12;
    }

    public String getDocument13() {
        return document13;
    }

    public void setDocument13(String document13) {
        this.document13 = document13;
    }

    public String getDocument14() {
        return document14;
    }

    public void setDocument14(String document14) {
        this.document14 = document14;
    }

    public String getDocument15() {
        return document15;
    }

    public void setDocument15(String document15) {
        this.document15 = document15;
    }

    public String getDocument16() {
        return document16;
    }

    public void setDocument16(String document16) {
        this.document16 = document16;
    }

    public String getDocument17() {
        return document17;
    }

    public void setDocument17(String document17) {
        this.document17 = document17;
    }

    public String getDocument18() {
        return document18;
    }

    public void setDocument18(String document18) {
        this.document18 = document18;
    }

    public String getDocument19() {
        return document19;
    }

    public void setDocument19(String document19) {
        this.document19 = document19;
    }

    public String getDocument20() {
        return document20;
    }

    public void setDocument20(String document20) {
        this.document20 = document20;
    }

    /**
     * Returns the name paired with document1. It says nothing about whether document1 itself is
     * filled.
     */
    public String getDocument_name1() {
        return document_name1;
    }

    public void setDocument_name1(String document_name1) {
        this.document_name1 = document_name1;
    }

    public String getDocument_name2() {
        return document_name2;
    }

    public void setDocument_name2(String document_name2) {
        this.document_name2 = document_name2;
    }

    public String getDocument_name3() {
        return document_name3;
    }

    public void setDocument_name3(String document_name3) {
        this.document_name3 = document_name3;
    }

    public String getDocument_name4() {
        return document_name4;
    }

    public void setDocument_name4(String document_name4) {
        this.document_name4 = document_name4;
    }

    public String getDocument_name5() {
        return document_name5;
    }

    public void setDocument_name5(String document_name5) {
        this.document_name5 = document_name5;
    }

    public String getDocument_name6() {
        return document_name6;
    }

    public void setDocument_name6(String document_name6) {
        this.document_name6 = document_name6;
    }

    public String getDocument_name7() {
        return document_name7;
    }

    public void setDocument_name7(String document_name7) {
        this.document_name7 = document_name7;
    }

    public String getDocument_name8() {
        return document_name8;
    }

    public void setDocument_name8(String document_name8) {
        this.document_name8 = document_name8;
    }

    public String getDocument_name9() {
        return document_name9;
    }

    public void setDocument_name9(String document_name9) {
        this.document_name9 = document_name9;
    }

    public String getDocument_name10() {
        return document_name10;
    }

    public void setDocument_name10(String document_name10) {
        this.document_name10 = document_name10;
    }

    public String getDocument_name11() {
        return document_name11;
    }

    public void setDocument_name11(String document_name11) {
        this.document_name11 = document_name11;
    }

    public String getDocument_name12() {
        return document_name12;
    }

    public void setDocument_name12(String document_name12) {
        this.document_name12 = document_name12;
    }

    public String getDocument_name13() {
        return document_name13;
    }

    public void setDocument_name13(String document_name13) {
        this.document_name13 = document_name13;
    }

    public String getDocument_name14() {
        return document_name14;
    }

    public void setDocument_name14(String document_name14) {
        this.document_name14 = document_name14;
    }

    public String getDocument_name15() {
        return document_name15;
    }

    public void setDocument_name15(String document_name15) {
        this.document_name15 = document_name15;
    }

    public String getDocument_name16() {
        return document_name16;
    }

    public void setDocument_name16(String document_name16) {
        this.document_name16 = document_name16;
    }

    public String getDocument_name17() {
        return document_name17;
    }

    public void setDocument_name17(String document_name17) {
        this.document_name17 = document_name17;
    }

    public String getDocument_name18() {
        return document_name18;
    }

    public void setDocument_name18(String document_name18) {
        this.document_name18 = document_name18;
    }

    public String getDocument_name19() {
        return document_name19;
    }

    public void setDocument_name19(String document_name19) {
        this.document_name19 = document_name19;
    }

    public String getDocument_name20() {
        return document_name20;
    }

    /**
     * This is the last of the numbered setters. Slot 20 is the highest the class offers, and no
     * setter takes an index.
     */
    public void setDocument_name20(String document_name20) {
        this.document_name20 = document_name20;
    }

    /**
     * Returns the resigned text as stored, "" by default. A caller testing for a set value should
     * not assume that null means unset.
     */
    public String getResigned() {
        return resigned;
    }

    public void setResigned(String resigned) {
        this.resigned = resigned;
    }

    /**
     * This class offers only a setter for androidMailData. Reading it back needs direct field
     * access from the same package.
     */
    public void setAndroidMailData(String androidMailData) {
        this.androidMailData = androidMailData;
    }

    /**
     * Sets the flag in place on this object. Every holder of the same reference sees the new value
     * at once.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
