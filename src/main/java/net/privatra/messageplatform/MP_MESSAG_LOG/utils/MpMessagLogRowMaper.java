/*
 * Builds one MpMessagLog for each row of a Spring JDBC query by reading every column by its label
 * and passing it to the matching setter. The raw RowMapper type means callers receive a plain
 * Object and must cast it.
 */
package net.privatra.messageplatform.MP_MESSAG_LOG.utils;

import java.sql.ResultSet;
import java.sql.SQLException;

import net.privatra.messageplatform.MP_MESSAG_LOG.data.MpMessagLog;

import org.springframework.jdbc.core.RowMapper;

public class MpMessagLogRowMaper implements RowMapper{
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException{
		MpMessagLog mpMessagLog = new MpMessagLog();
		mpMessagLog.setId(rs.getString("ID"));
		mpMessagLog.setSender(rs.getString("Sender"));
		mpMessagLog.setReceiver(rs.getString("receiver"));
		mpMessagLog.setReceiveAddress(rs.getString("receive_address"));
		mpMessagLog.setSenderType(rs.getString("Sender_type"));
		mpMessagLog.setContents(rs.getString("Contents"));
		mpMessagLog.setIsComplex(rs.getString("IS_complex"));
		mpMessagLog.setMessageType(rs.getString("message_type"));
		mpMessagLog.setSendTime(rs.getTimestamp("Send_Time"));
		mpMessagLog.setException(rs.getString("Exception"));
		mpMessagLog.setState(rs.getString("state"));
		// getInt turns a SQL NULL in Sende_NUM into 0, whereas getTimestamp leaves a NULL
		// Send_Time as null.
		mpMessagLog.setSendeNum(rs.getInt("Sende_NUM"));
		mpMessagLog.setReceipt(rs.getString("receipt"));
		mpMessagLog.setNote(rs.getString("NOTE"));
		mpMessagLog.setNote2(rs.getString("NOTE2"));
		mpMessagLog.setNote3(rs.getString("NOTE3"));
		return mpMessagLog;
	}
}
