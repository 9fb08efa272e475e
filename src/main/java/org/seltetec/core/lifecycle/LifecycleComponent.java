package org.seltetec.core.lifecycle;

import org.seltetec.core.Component;

/**
 * 有连接、断开生命周期的消息引擎组件
 */
public abstract class LifecycleComponent extends Component {

}
