-- Door codes and two employees; the passwords are BCrypt of 'admin' and 'user'.
INSERT INTO code (value) VALUES (1234567890), (9876543210), (5555);

INSERT INTO employee (name, login, password, photo, position, last_visit, role, is_banned)
VALUES ('Anna Admin', 'admin', '$2a$10$I10fWBATbvXz65pVEoV88eeTJttR68ayaHd5bOnOjCOf8QhEGWCVq',
        NULL, 'Office manager', NULL, 'ADMIN', FALSE),
       ('Ivan User', 'user', '$2a$10$qxOgbN8Bg/0wWOIu04gtVegu.Bk.0tRfFr6yRzbdAzLUY85l7f9JW',
        NULL, 'Developer', NULL, 'USER', FALSE);
