/*
 * Stand-in for the Huawei CMPP client's message base class.
 */
package com.huawei.insa2.comm.cmpp.message;

public abstract class CMPPMessage {

}
