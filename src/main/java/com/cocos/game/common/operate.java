/*
 * Plain holders for scene event tables. Data, Tag and SubType mirror a nested JSON shape with tag
 * and type arrays and have only getters. JSubType, TypeArr and JOperate are filled through setters
 * and adders. JOperate keeps one TypeArr per tag by index plus a next value. getType() reads
 * neither; it parses Constants.ConfigValue.operate_DATA again on every call.
 */
package com.cocos.game.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** The scene event tables: Data, Tag and SubType read the JSON; JOperate holds what is built from it. */
public class operate {

    public static class Data {
        /**
         * A reader that sets no value leaves this empty list rather than null.
         */
        private List<Tag> tag = new ArrayList<>();

        public List<Tag> getTag() {
            return tag;
        }
    }

    public static class Tag {
        /**
         * The field is named type, but its getter is getSubTypes.
         */
        private List<SubType> type = new ArrayList<>();

        public List<SubType> getSubTypes() {
            return type;
        }
    }

    /**
     * Has no setters, so values reach these private fields only through whatever reads the JSON
     * into them.
     */
    public static class SubType {
        private int id;
        private int odds;
        private int next;
        private boolean open;
        private int showType;

        public int getId() {
            return id;
        }

        public int getOdds() {
            return odds;
        }

        public int getNext() {
            return next;
        }

        public boolean isOpen() {
            return open;
        }

        public int getShowType() {
            return showType;
        }
    }

    public static class JSubType {
        private String type;
        private int odds;
        private int next;
        /**
         * Has a setter but no getter in this class.
         */
        private boolean only;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getOdds() {
            return odds;
        }

        public void setOdds(int odds) {
            this.odds = odds;
        }

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }

        public void setOnly(boolean only) {
            this.only = only;
        }
    }

    /** One tag's entries: the one-time list, used up in order, and the odds list. */
    public static class TypeArr {
        /**
         * Entries are used from the front, so the order of adding is the order of use.
         */
        private final List<JSubType> only = new ArrayList<>();
        private final List<JSubType> odds = new ArrayList<>();

        public void addOnly(JSubType item) {
            only.add(item);
        }

        public List<JSubType> getOnly() {
            return only;
        }

        public void addOdds(JSubType item) {
            odds.add(item);
        }

        public List<JSubType> getOdds() {
            return odds;
        }

        public void shift() {
            // Does nothing on an empty list; remove(0) alone would throw
            // IndexOutOfBoundsException.
            if (!only.isEmpty()) only.remove(0);
        }
    }

    public static class JOperate {
        /**
         * setArrs swaps in the caller's list object itself, so later changes through either
         * reference affect both.
         */
        private List<TypeArr> arrs = new ArrayList<>();
        private int next;

        public List<TypeArr> getArrs() {
            return arrs;
        }

        public void setArrs(List<TypeArr> arrs) {
            this.arrs = arrs;
        }

        public void setArr(int index, TypeArr arr) {
            // List.set does not grow the list: index must be below the current size, or it throws
            // IndexOutOfBoundsException.
            arrs.set(index, arr);
        }

        public void setNext(int next) {
            this.next = next;
        }

        /** The name that Constants.ConfigValue.operate_DATA gives the event id, or null. */
        public String getType(int id) {
            // Parsed anew on each call; a malformed string makes the parser throw.
            JsonObject data = JsonParser.parseString(Constants.ConfigValue.operate_DATA).getAsJsonObject();
            for (JsonElement tag : data.getAsJsonArray("tag")) {
                for (JsonElement type : tag.getAsJsonObject().getAsJsonArray("type")) {
                    // Every entry scanned before the match needs an id, and the match needs a
                    // name; a missing key ends in a NullPointerException.
                    if (type.getAsJsonObject().get("id").getAsInt() == id) {
                        return type.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
            // Reached when no entry under any tag has the id. When ids repeat, the first match
            // wins.
            return null;
        }
    }
}
