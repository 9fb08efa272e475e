/*
 * Maps one JDBC result row to a SysMessag for Spring's RowMapper callback, reading ten columns by
 * name and copying each into the matching property.
 */
package net.privatra.messageplatform.sys_message.utils;

import java.sql.ResultSet;
import java.sql.SQLException;

import net.privatra.messageplatform.sys_message.data.SysMessag;

import org.springframework.jdbc.core.RowMapper;

public class SysMessagRowMaper implements RowMapper {

    /**
     * The row number is ignored, and every value comes from the row that rs is already positioned
     * on. A column name absent from the query makes rs throw SQLException.
     */
    public Object mapRow(ResultSet rs, int num) throws SQLException {
        SysMessag sysMessag=new SysMessag();
		 
		  sysMessag.setId(rs.getString("ID"));
		  sysMessag.setSender(rs.getString("Sender"));
		  sysMessag.setReceiver(rs.getString("receiver"));
		  // Send_Time is read as a java.sql.Timestamp, which keeps the time of day as well as the
		  // date.
		  sysMessag.setSendTime(rs.getTimestamp("Send_Time"));
		  sysMessag.setContents(rs.getString("Contents"));
		  sysMessag.setMessageType(rs.getString("message_type"));
		  sysMessag.setSubject(rs.getString("subject"));
		  sysMessag.setState(rs.getString("state"));
		  sysMessag.setNote(rs.getString("NOTE"));
		  sysMessag.setNote2(rs.getString("NOTE2"));
 
 		return sysMessag;
	}

}
