/*
 * Maps one result-set row to a new MpMessag for Spring's RowMapper contract. It reads each of the
 * fifteen columns by label and passes it through the bean's setter, leaving context unset.
 */
package net.privatra.messageplatform.MP_MESSAG.utils;

import java.sql.ResultSet;
import java.sql.SQLException;

import net.privatra.messageplatform.MP_MESSAG.data.MpMessag;

import org.springframework.jdbc.core.RowMapper;

public class MpMessagRowMaper implements RowMapper {

	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {

		MpMessag mpMessag = new MpMessag();

		// getInt yields 0 for a SQL NULL, so a missing id or send count reads as 0 rather than
		// failing.
		mpMessag.setId(rs.getInt("ID"));

		mpMessag.setSender(rs.getString("Sender"));

		mpMessag.setReceiver(rs.getString("receiver"));

		mpMessag.setReceiveAddress(rs.getString("receive_address"));

		mpMessag.setSenderType(rs.getString("Sender_type"));

		mpMessag.setContents(rs.getString("Contents"));

		mpMessag.setIsComplex(rs.getString("IS_complex"));

		mpMessag.setMessageType(rs.getString("message_type"));

		mpMessag.setSendTime(rs.getTimestamp("Send_Time"));

		mpMessag.setException(rs.getString("Exception"));

		mpMessag.setState(rs.getString("state"));

		mpMessag.setSendeNum(rs.getInt("Sende_NUM"));

		mpMessag.setNote(rs.getString("NOTE"));

		mpMessag.setNote2(rs.getString("NOTE2"));

		mpMessag.setNote3(rs.getString("NOTE3"));

		return mpMessag;
	}
}
