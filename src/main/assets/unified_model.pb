avatarkit-template 1
