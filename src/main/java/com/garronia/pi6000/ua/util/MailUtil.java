/*
 * Sends one plain-text mail described by a Mail object over SMTP. Host and port go into session
 * properties, and authentication is switched on only when a username is set. The message is then
 * built with the sender, each receiver as a To recipient, UTF-8 subject and text and the current
 * date, and passed to Transport.send. A MessagingException is logged and rethrown as
 * MailSendException with its message.
 */
package com.garronia.pi6000.ua.util;

import com.garronia.pi6000.framework.util.StringUtil;
import com.garronia.pi6000.ua.exception.MailSendException;

import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 通过SMTP发送邮件
 */
public class MailUtil {

	static Logger log = LoggerFactory.getLogger(MailUtil.class);

	/**
	 * 发送邮件，失败时抛出MailSendException
	 */
	public static void send(final Mail mail) {
		Properties props = new Properties();
		props.put("mail.smtp.host", mail.getHost());
		props.put("mail.smtp.port", String.valueOf(mail.getPort()));
		Authenticator authenticator = null;
		// Without a username, no authenticator is created and mail.smtp.auth stays unset, so no
		// login is attempted.
		if (StringUtil.isNotEmpty(mail.getUsername())) {
			props.put("mail.smtp.auth", "true");
			authenticator = new Authenticator() {
				protected PasswordAuthentication getPasswordAuthentication() {
					// The credentials are read from mail when the server asks for them, not copied
					// when the authenticator is built.
					return new PasswordAuthentication(mail.getUsername(), mail.getPassword());
				}
			};
		}
		try {
			MimeMessage msg = new MimeMessage(Session.getInstance(props, authenticator));
			msg.setFrom(new InternetAddress(mail.getFrom()));
			// Each entry is trimmed, so entries with spaces after the commas still parse. An empty
			// list adds no recipients.
			for (String receiver : mail.getReceiver()) {
				msg.addRecipient(Message.RecipientType.TO, new InternetAddress(receiver.trim()));
			}
			msg.setSubject(mail.getSubject(), "UTF-8");
			msg.setText(mail.getMessage(), "UTF-8");
			msg.setSentDate(new Date());
			Transport.send(msg);
			log.info("邮件[{}]已发送至{}", mail.getSubject(), mail.getReceiver());
		} catch (MessagingException e) {
			log.error("发送邮件出错", e);
			throw new MailSendException("发送邮件出错:" + e.getMessage());
		}
	}
}
