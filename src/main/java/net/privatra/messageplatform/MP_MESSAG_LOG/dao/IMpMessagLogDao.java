/*
 * Declares the persistence operations for MpMessagLog records: insert and update of a record;
 * fetch and delete by string id; batch delete over an id array; lookups by a condition string; and
 * list or paged queries driven by a filter map and a RowSelection.
 */
package net.privatra.messageplatform.MP_MESSAG_LOG.dao;

import java.util.List;
import java.util.Map;

import net.privatra.messageplatform.MP_MESSAG_LOG.data.MpMessagLog;
import net.privatra.util.Page;
import net.privatra.util.RowSelection;

public interface IMpMessagLogDao  {

    public MpMessagLog insertMpMessagLog(MpMessagLog mpMessagLog);

    public int deleteMpMessagLog(String id);

    public MpMessagLog getMpMessagLog(String id);

    public boolean updateMpMessagLog(MpMessagLog mpMessagLog);

    public int batchdeleteMpMessagLog(String[] ids);

    public MpMessagLog findByCondition(String condition);

    public String getSearchCondition(Map map);

    public Page queryPageByCondition(String condition, RowSelection rowSelection);

    public List queryListByCondition(String condition);

    public List getAllMpMessagLogNoPage(Map map);

    public Page getAllMpMessagLog(RowSelection rowSelection, Map map);
}
