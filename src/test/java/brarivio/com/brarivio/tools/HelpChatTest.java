/*
 * Runs a help request from the sign-in screen into its live chat, and plays the help desk with a
 * second Socket.IO client that joins the chat's room. The form is first refused for a malformed
 * e-mail with nothing stored, then accepted, which creates a support_requests row whose room_id
 * the desk client joins. Messages then go both ways: the app's message reaches the desk's
 * newMessage handler and the support_messages table, and the desk's reply appears as a left-hand
 * row in the chat. Closing the chat marks the request's room as closed.
 */
package brarivio.com.brarivio.tools;

import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.activities.help_support_module.Add_HelpActivity;
import brarivio.com.brarivio.activities.help_support_module.ChatHelpActivity;
import brarivio.com.brarivio.activities.help_support_module.HelpHomeActivity;
import io.socket.client.IO;
import io.socket.client.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J7: a help request from the sign-in screen and its live chat through the stand-in's socket relay. */
public class HelpChatTest extends ToolsTestCase {

    @Test
    public void requestHelpChatWithTheDeskAndEndTheChat() throws Exception {
        SignInActivity signIn = launchToSignIn();
        click(signIn, R.id.HelpRL);
        HelpHomeActivity helpHome = next(signIn, HelpHomeActivity.class);
        click(helpHome, R.id.messageRL);
        Add_HelpActivity form = next(helpHome, Add_HelpActivity.class);

        type(form, R.id.nameTV, "Nora Quay");
        type(form, R.id.emailTV, "nora.at.example");
        type(form, R.id.titleTV, "Cannot upload");
        type(form, R.id.descriptionET, "The certificate upload stops half way");
        click(form, R.id.submitLL);
        expectDialog(form.getString(R.string.please_enter_valid_email_address));
        // The refused submit must not store any request.
        assertTrue(table("support_requests").isEmpty());

        type(form, R.id.emailTV, "nora@example.com");
        click(form, R.id.submitLL);
        awaitDialog("the request answer");
        // The ticket is read before the answer dialog is dismissed, and its room_id is the room
        // the desk client joins below.
        Map<String, Object> ticket = table("support_requests").get(0);
        assertEquals("Cannot upload", ticket.get("title"));
        dismissAwaited();
        ChatHelpActivity chat = next(form, ChatHelpActivity.class);
        String room = (String) ticket.get("room_id");

        // The desk side: a second socket client in the same room.
        List<String> deskGot = new CopyOnWriteArrayList<>();
        // Copy-on-write lists are used because the socket callbacks add entries on the client's
        // own threads while the test thread polls them.
        List<Object> deskTyping = new CopyOnWriteArrayList<>();
        Socket desk = IO.socket(server.baseUrl());
        // Each handler keeps only args[1], the event's second argument, as text for messages and
        // as the raw value for typing.
        desk.on("newMessage", args -> deskGot.add(String.valueOf(args[1])));
        desk.on("type", args -> deskTyping.add(args[1]));
        // The join is emitted from the connect handler, so it is sent only after the socket is
        // connected.
        desk.on(Socket.EVENT_CONNECT, args -> desk.emit("ConncetedChat", room));
        desk.connect();
        try {
            // One history row is expected before anything is sent. The short real-time sleep after
            // connected() gives the emitted join time to be handled before messages flow.
            waitFor("the chat history", () -> count(chat, R.id.messagesRV) == 1);
            waitFor("the desk to join", () -> desk.connected());
            Thread.sleep(300);

            // A message of spaces only is refused with the empty-text prompt.
            type(chat, R.id.message_input, "   ");
            click(chat, R.id.send_button);
            expectDialog(chat.getString(R.string.please_enter_some_text_));
            // The refused send still lets the desk's typing indicator stop a second later.
            waitFor("the typing to start", () -> deskTyping.contains(true));
            // advance moves the test clock by one second, after which the typing value false is
            // expected at the desk.
            advance(1000);
            waitFor("the typing to stop", () -> deskTyping.contains(false));

            type(chat, R.id.message_input, "Hello, the upload fails");
            click(chat, R.id.send_button);
            waitFor("the message to reach the desk", () -> deskGot.size() == 1);
            assertTrue(deskGot.get(0).contains("Hello, the upload fails"));
            assertEquals("Hello, the upload fails", table("support_messages").get(0).get("message"));

            // The reply carries the chat's room, and the chat then shows three rows: the history,
            // the sent message on the right and this reply on the left.
            JSONObject answer = new JSONObject().put("id", "900").put("sender_id", "12").put("room_id", room)
                    .put("message", "Please try again now").put("message_time", "2024-05-01 10:00:00");
            desk.emit("newMessage", room, answer);
            waitFor("the desk's answer", () -> count(chat, R.id.messagesRV) == 3);
            assertEquals("Please try again now", rowText(row(chat, R.id.messagesRV, 2), R.id.leftMessageTV));
            assertEquals("Hello, the upload fails", rowText(row(chat, R.id.messagesRV, 1), R.id.rightMessageTV));

            // Closing asks for confirmation, after which the request's room_closed column becomes
            // 1 and the chat screen finishes.
            click(chat, R.id.closeIV);
            clickDialog(R.id.okBT);
            awaitDialog("the end of the chat");
            assertEquals("1", table("support_requests").get(0).get("room_closed"));
            dismissAwaited();
            assertTrue(chat.isFinishing());
        } finally {
            desk.disconnect();
            desk.close();
        }
    }
}
