/*
 * Receives JMS messages as an EJB message-driven bean and, for each text message, builds a fresh
 * RefreshUserCache and passes it the message text. The lifecycle methods do nothing, so the bean
 * keeps no state besides its logger.
 */
package com.ibm.flex.useragent;

import com.comnitel.log.manager.LoggingManager;
import com.comnitel.log.spi.CTLogger;

import javax.ejb.EJBException;
import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

/**
 * Message Driven Bean implementation class for: RefreshUserCacheMDB
 */
public class RefreshUserCacheMDB implements MessageDrivenBean, MessageListener {
	protected CTLogger logger = LoggingManager.getLogger(this.getClass());
	private static final long serialVersionUID = 457169679660599990L;

    /**
     * TNSQM, Default constructor. 
     */
    public RefreshUserCacheMDB() {        	    	
		
    }
    
    /**
     * @see MessageDrivenBean#ejbCreate()
     */
    public void ejbCreate() throws EJBException {
    }

    /**
     * @see MessageDrivenBean#ejbRemove()
     */
	public void ejbRemove() throws EJBException {

	}

	/**
     * @see MessageDrivenBean#setMessageDrivenContext(MessageDrivenContext)
     */
	public void setMessageDrivenContext(MessageDrivenContext mdbContext)
			throws EJBException {
		//none
	}

	
	public void onMessage(Message message) {				
		if(logger.isDebug4On())
			logger.debug4("TNSQM, calling user refresh MDB");
		 try {
			//Only text messages trigger a refresh of the security user cache
			if(message instanceof TextMessage) {
				 TextMessage mess = (TextMessage)message;				 
				 if(logger.isDebug4On())
				 logger.debug4("TNSQM, JMS message: "+mess.getText());				 				 				 				
				 // A new instance per message means the configuration lookup in its constructor is
				 // repeated for every message.
				 RefreshUserCache refresher = new RefreshUserCache();
				 refresher.refresh(mess.getText());								
			} else {
				// Non-text messages are skipped and logged only at debug level 1.
				if(logger.isDebug1On())
					logger.debug1("TNSQM, wrong message type in RefreshUserCacheMDB");
			}
		} catch (JMSException ex) {
			logger.error(ex);
		}catch(Exception ex) {
			// This also catches the RuntimeException from the RefreshUserCache constructor and any
			// failure from refresh. They are only logged, so onMessage returns normally.
			logger.error(ex);
		}
    }
}
