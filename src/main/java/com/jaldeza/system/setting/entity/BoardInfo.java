/*
 * Turns a parsed XML document into one controller per "controler" element, in document order, and
 * keeps a parallel list of their names at the same indexes. getNameByNum then looks up a
 * controller by the value of its first integer entry.
 */
package com.jaldeza.system.setting.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BoardInfo {

    private List<Controler> controlers;
    private List<String> names;

    public BoardInfo(Document dom){
        NodeList nodes = dom.getElementsByTagName("controler");
        controlers = new ArrayList<>();
        names = new ArrayList<>();
        for (int i=0 ; i<nodes.getLength() ; i++){
            Element elements = (Element) nodes.item(i);
            Controler controler = new Controler(elements);
            controlers.add(controler);
            names.add(controler.getName());
        }
    }

    public List<Controler> getControlers() {
        return controlers;
    }

    public List<String> getNames() {
        return names;
    }

    /**
     * Returns the name of the first controller whose first integer entry's text equals integerNum,
     * e.g. "5" matches a first entry holding "5". Later entries are never compared, controllers
     * without entries are skipped, and no match returns an empty string.
     */
    public String getNameByNum(String integerNum) {
        String summry = "";
        for (int i=0 ; i<controlers.size() ; i++){
            List<Integer> integers = controlers.get(i).getIntegers();
            if (integers!=null && integers.size()>0){
                Integer integer = integers.get(0);
                String value = integer.getValue();
                if (value!=null && TextUtils.equals(integerNum, value)) {
                    summry = controlers.get(i).getName();
                    return summry;
                }
            }
        }
        return summry;
    }
}
