/*
 * Pairs a type code string with a name; both fields start null.
 */
package com.galviza.jalrevo.core.bean.bill;

public class BillType {

    public String type;

    public String typeName;

    public BillType(){}

}
