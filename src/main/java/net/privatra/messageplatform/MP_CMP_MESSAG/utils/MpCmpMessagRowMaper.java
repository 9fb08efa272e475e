/*
 * Maps each row of a Spring JDBC query to a new MpCmpMessag, reading the six columns by name.
 */
package net.privatra.messageplatform.MP_CMP_MESSAG.utils;

import java.sql.ResultSet;
import java.sql.SQLException;

import net.privatra.messageplatform.MP_CMP_MESSAG.data.MpCmpMessag;

import org.springframework.jdbc.core.RowMapper;

public class MpCmpMessagRowMaper implements RowMapper {
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		MpCmpMessag mpCmpMessag = new  MpCmpMessag();
	 		// getInt yields 0 for an SQL NULL, so a missing ID or MSG_ID becomes 0 here.
	 		mpCmpMessag.setId(rs.getInt("ID"));
 		mpCmpMessag.setContents(rs.getBlob("Contents"));
 		mpCmpMessag.setMsgType(rs.getString("MSG_TYPE"));
 		mpCmpMessag.setMsgId(rs.getInt("MSG_ID"));
 		mpCmpMessag.setNote(rs.getString("NOTE"));
 		mpCmpMessag.setNote2(rs.getString("NOTE2"));
		return mpCmpMessag;
	}
}
