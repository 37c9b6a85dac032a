/*
 * Builds one controller from a DOM element: its name attribute, plus one entry for each "integer"
 * element below it, holding that element's name attribute and text content in document order.
 * getElementsByTagName searches all descendants, so nested integer elements are collected too.
 */
package com.jaldeza.system.setting.entity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Controler {

    private String name;
    private List<Integer> integers;

    public Controler(Element elements) {
        name = elements.getAttribute("name");
        integers = new ArrayList<>();
        NodeList nodes = elements.getElementsByTagName("integer");
        for (int i=0 ; i<nodes.getLength() ; i++){
            Element element = (Element) nodes.item(i);
            Integer integer = new Integer();
            integer.setName(element.getAttribute("name"));
            integer.setValue(element.getTextContent());
            integers.add(integer);
        }
    }

    public String getName() {
        return name;
    }

    public List<Integer> getIntegers() {
        return integers;
    }
}
