/*
 * Stand-in for the YSDK (a sign-in and pay service, not rebuilt here): a relation notification's
 * data.
 */
package com.tencent.ysdk.module.user;

import java.util.Vector;

public class UserRelationRet {

    public int flag;
    public String msg;
    public int platform;
    public Vector<PersonInfo> persons = new Vector<PersonInfo>();
}
