/*
 * Stand-in for the Huawei CMPP client's submit response.
 */
package com.huawei.insa2.comm.cmpp.message;

public class CMPPSubmitRepMessage extends CMPPMessage {
}
