/*
 * Gives direct, typed access to the 33 views of one sheet: a root LinearLayout, a drag handle,
 * emoji category views, an emoji-capable message input, many LinearLayout action rows and
 * containers, and avatar views. Each reference is set once in the constructor and exposed as a
 * public final field. getRoot() returns the root for the ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiTextView;

import viewbinding.ViewBinding;

public final class ChatSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BottomSheetDragHandleView dragHandle;

  public final TextView actionCamera;

  public final TextView actionPhotos;

  public final LinearLayout containerHeader;

  /**
   * There are eight EmojiTextView category fields. They are declared, and taken by the
   * constructor, in alphabetical order from Activity to Symbols, except that inputMessage falls
   * between Objects and People.
   */
  public final EmojiTextView emojiCategoryActivity;

  public final EmojiTextView emojiCategoryFlags;

  public final EmojiTextView emojiCategoryFoods;

  public final EmojiTextView emojiCategoryNature;

  public final EmojiTextView emojiCategoryObjects;

  public final EmojiEditText inputMessage;

  public final EmojiTextView emojiCategoryPeople;

  public final EmojiTextView emojiCategoryPlaces;

  public final EmojiTextView emojiCategorySymbols;

  /**
   * The nine action rows, actionCompose through actionSecretChat, are plain LinearLayouts.
   * actionCamera and actionPhotos, by contrast, are TextViews.
   */
  public final LinearLayout actionCompose;

  public final LinearLayout actionContact;

  public final LinearLayout actionFavorites;

  public final LinearLayout actionFile;

  public final LinearLayout actionLocation;

  public final LinearLayout actionNewChannel;

  public final LinearLayout actionNewGroup;

  public final LinearLayout actionSavedMessages;

  public final LinearLayout actionSecretChat;

  /**
   * containerHeader, containerAction and the seven containers from containerContent to
   * containerSend share the LinearLayout type with the action rows. When passing arguments, the
   * type alone cannot tell a container from an action.
   */
  public final LinearLayout containerAction;

  public final ImageView avatarDecoration;

  public final AppCompatTextView avatarInitials;

  public final LinearLayout containerContent;

  public final LinearLayout containerEmoji;

  public final LinearLayout containerFileOptions;

  public final LinearLayout containerInput;

  public final LinearLayout containerMedia;

  public final LinearLayout containerMessage;

  public final LinearLayout containerSend;

  /**
   * Assigns each of the 33 arguments to the field of the same name, with no checks, so a null is
   * stored as given. After rootView there are eighteen LinearLayout parameters and eight
   * EmojiTextView parameters, all matched only by position. Reordering any of them still compiles
   * but binds the wrong view, so keep the argument order identical to this parameter list.
   */
  public ChatSheetBinding(LinearLayout rootView, BottomSheetDragHandleView dragHandle,
      TextView actionCamera, TextView actionPhotos, LinearLayout containerHeader,
      EmojiTextView emojiCategoryActivity, EmojiTextView emojiCategoryFlags,
      EmojiTextView emojiCategoryFoods, EmojiTextView emojiCategoryNature,
      EmojiTextView emojiCategoryObjects, EmojiEditText inputMessage,
      EmojiTextView emojiCategoryPeople, EmojiTextView emojiCategoryPlaces,
      EmojiTextView emojiCategorySymbols, LinearLayout actionCompose,
      LinearLayout actionContact, LinearLayout actionFavorites, LinearLayout actionFile,
      LinearLayout actionLocation, LinearLayout actionNewChannel, LinearLayout actionNewGroup,
      LinearLayout actionSavedMessages, LinearLayout actionSecretChat,
      LinearLayout containerAction, ImageView avatarDecoration,
      AppCompatTextView avatarInitials, LinearLayout containerContent,
      LinearLayout containerEmoji, LinearLayout containerFileOptions,
      LinearLayout containerInput, LinearLayout containerMedia, LinearLayout containerMessage,
      LinearLayout containerSend) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.actionCamera = actionCamera;
    this.actionPhotos = actionPhotos;
    this.containerHeader = containerHeader;
    this.emojiCategoryActivity = emojiCategoryActivity;
    this.emojiCategoryFlags = emojiCategoryFlags;
    this.emojiCategoryFoods = emojiCategoryFoods;
    this.emojiCategoryNature = emojiCategoryNature;
    this.emojiCategoryObjects = emojiCategoryObjects;
    this.inputMessage = inputMessage;
    this.emojiCategoryPeople = emojiCategoryPeople;
    this.emojiCategoryPlaces = emojiCategoryPlaces;
    this.emojiCategorySymbols = emojiCategorySymbols;
    this.actionCompose = actionCompose;
    this.actionContact = actionContact;
    this.actionFavorites = actionFavorites;
    this.actionFile = actionFile;
    this.actionLocation = actionLocation;
    this.actionNewChannel = actionNewChannel;
    this.actionNewGroup = actionNewGroup;
    this.actionSavedMessages = actionSavedMessages;
    this.actionSecretChat = actionSecretChat;
    this.containerAction = containerAction;
    this.avatarDecoration = avatarDecoration;
    this.avatarInitials = avatarInitials;
    this.containerContent = containerContent;
    this.containerEmoji = containerEmoji;
    this.containerFileOptions = containerFileOptions;
    this.containerInput = containerInput;
    this.containerMedia = containerMedia;
    this.containerMessage = containerMessage;
    this.containerSend = containerSend;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
